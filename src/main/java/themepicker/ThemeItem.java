package themepicker;

import themes.ThemeColors;

/**
 * A cell of the theme grid: the theme and whether it is the stored one.
 */
public final class ThemeItem {
    public ThemeColors theme;
    public boolean selected;
}
