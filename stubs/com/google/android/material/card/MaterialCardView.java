// Stand-in for Material's MaterialCardView (not served by Maven Central): a FrameLayout on a
// rounded background that paints the card colour and stroke.
package com.google.android.material.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card: rounded corners (12dp), a fill colour and an optional stroke. A plain colour given as
 * android:background in a layout becomes the card colour; another background stays until a
 * card or stroke setter is called. The stroke width may come from the layout (app:strokeWidth).
 */
public class MaterialCardView extends FrameLayout {
    public final GradientDrawable shape = new GradientDrawable();
    public int strokeColor;
    public int strokeWidth;

    public MaterialCardView(Context context) {
        this(context, null);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{getResources().getIdentifier("strokeWidth", "attr", context.getPackageName())});
        strokeWidth = values.getDimensionPixelSize(0, 0);
        values.recycle();
        shape.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            shape.setColor(((ColorDrawable) background).getColor());
        }
        if (background == null || background instanceof ColorDrawable) {
            setBackground(shape);
        }
    }

    public void setCardBackgroundColor(int color) {
        shape.setColor(color);
        setBackground(shape);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        shape.setStroke(strokeWidth, strokeColor);
        setBackground(shape);
    }
}
