// Stand-in for Material's CircularProgressIndicator (not served by Maven Central): a plain ProgressBar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate spinner (the framework's default ProgressBar style). */
public class CircularProgressIndicator extends ProgressBar {

    public CircularProgressIndicator(Context context) {
        super(context);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
