// Stand-in for Material's MaterialTextView (not served by Maven Central): a plain TextView.
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView. */
public class MaterialTextView extends TextView {

    public MaterialTextView(Context context) {
        super(context);
    }

    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
