package themes;

import android.graphics.drawable.GradientDrawable;

/**
 * The colours of one calculator theme. The clear pair colours the AC key (background, text) and,
 * swapped, the backspace key. backgroundColors holds at least one colour; a null orientation
 * means a solid background of the first colour, otherwise a gradient.
 */
public final class ThemeColors {
    public final String id;
    public final String name;
    public final int digitBackgroundColor;
    public final int digitTextColor;
    public final int symbolBackgroundColor;
    public final int symbolTextColor;
    public final int clearBackgroundColor;
    public final int clearTextColor;
    public final int displayTextColor;
    public final int[] backgroundColors;
    public final GradientDrawable.Orientation orientation;

    public ThemeColors(String id, String name, int digitBackgroundColor, int digitTextColor,
                       int symbolBackgroundColor, int symbolTextColor, int clearBackgroundColor,
                       int clearTextColor, int displayTextColor, int[] backgroundColors,
                       GradientDrawable.Orientation orientation) {
        this.id = id;
        this.name = name;
        this.digitBackgroundColor = digitBackgroundColor;
        this.digitTextColor = digitTextColor;
        this.symbolBackgroundColor = symbolBackgroundColor;
        this.symbolTextColor = symbolTextColor;
        this.clearBackgroundColor = clearBackgroundColor;
        this.clearTextColor = clearTextColor;
        this.displayTextColor = displayTextColor;
        this.backgroundColors = backgroundColors;
        this.orientation = orientation;
    }
}
