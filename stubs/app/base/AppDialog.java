// Stand-in for AppCompat's AppCompatDialog (not served by Maven Central): a plain android.app.Dialog.
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A framework Dialog with the given theme (0: the context's default dialog theme) and, like
 * AppCompat's dialog themes, no title bar.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
