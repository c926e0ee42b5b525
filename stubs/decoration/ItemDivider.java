// Stand-in for AndroidX DividerItemDecoration (not served by Maven Central).
package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** Draws the theme's list divider (android:listDivider) under every row but the last. */
public class ItemDivider {
    public final Drawable divider;

    public ItemDivider(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = attrs.getDrawable(0);
        attrs.recycle();
    }

    public void draw(Canvas canvas, ViewGroup parent) {
        if (divider == null) {
            return;
        }
        int height = Math.max(divider.getIntrinsicHeight(), 1);
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            int bottom = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom);
            divider.draw(canvas);
        }
    }
}
