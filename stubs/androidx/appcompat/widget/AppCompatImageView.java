// Stand-in for AppCompat's AppCompatImageView (not served by Maven Central): a plain ImageView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView. */
public class AppCompatImageView extends ImageView {

    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
