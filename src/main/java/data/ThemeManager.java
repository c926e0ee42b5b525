/*
 * Builds one shared list of seven built-in calculator themes on first use and looks a theme up by
 * id. getInstance fills the list once; later calls return the same instance. findTheme then walks
 * the list in order and falls back to its first entry, so the list's order is part of the lookup's
 * behaviour.
 */
package data;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import java.util.LinkedList;

import themes.ThemeColors;

/**
 * The built-in calculator themes, in display order; "default" comes first. The id is what
 * "calculator_theme" stores.
 */
public final class ThemeManager {
    /**
     * Null until the first getInstance call, and set only after all seven themes are in the list.
     */
    public static ThemeManager instance;

    /**
     * LinkedList of ThemeColors.
     */
    public Object themes;

    /**
     * The context is not read here; any context gives the same instance.
     */
    public static ThemeManager getInstance(Context context) {
        if (instance == null) {
            ThemeManager manager = new ThemeManager();
            LinkedList<ThemeColors> list = new LinkedList<>();
            // Must stay first: findTheme returns list.getFirst() when no id matches, so moving
            // another theme above it changes the fallback.
            list.add(new ThemeColors("default", "Default",
                    0xFFF1F3F4, 0xFF202124, 0xFFFF9800, 0xFFFFFFFF, 0xFFE53935, 0xFFFFFFFF,
                    0xFF202124, new int[]{0xFFFFFFFF}, null));
            list.add(new ThemeColors("dark", "Dark",
                    0xFF2B2B2B, 0xFFFFFFFF, 0xFFFF9800, 0xFF121212, 0xFFEF5350, 0xFF121212,
                    0xFFFFFFFF, new int[]{0xFF121212}, null));
            list.add(new ThemeColors("ocean", "Ocean",
                    0xFFE1F5FE, 0xFF01579B, 0xFF0277BD, 0xFFFFFFFF, 0xFF00ACC1, 0xFFFFFFFF,
                    0xFFFFFFFF, new int[]{0xFF2193B0, 0xFF6DD5ED}, GradientDrawable.Orientation.TOP_BOTTOM));
            list.add(new ThemeColors("sunset", "Sunset",
                    0xFFFFF3E0, 0xFFBF360C, 0xFFD84315, 0xFFFFFFFF, 0xFF6A1B9A, 0xFFFFFFFF,
                    0xFFFFFFFF, new int[]{0xFFFF5F6D, 0xFFFFC371}, GradientDrawable.Orientation.TL_BR));
            list.add(new ThemeColors("forest", "Forest",
                    0xFFE8F5E9, 0xFF1B5E20, 0xFF2E7D32, 0xFFFFFFFF, 0xFFF9A825, 0xFF1B5E20,
                    0xFF1B5E20, new int[]{0xFFC8E6C9}, null));
            list.add(new ThemeColors("lavender", "Lavender",
                    0xFFF3E5F5, 0xFF4A148C, 0xFF7B1FA2, 0xFFFFFFFF, 0xFFEC407A, 0xFFFFFFFF,
                    0xFFFFFFFF, new int[]{0xFF8E2DE2, 0xFF4A00E0}, GradientDrawable.Orientation.BL_TR));
            list.add(new ThemeColors("mono", "Monochrome",
                    0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFFFFFFFF, 0xFF616161, 0xFFFFFFFF,
                    0xFF000000, new int[]{0xFFE0E0E0}, null));
            manager.themes = list;
            instance = manager;
        }
        return instance;
    }

    /**
     * The theme with this id, or the "default" theme when no theme has it.
     */
    public ThemeColors findTheme(String id) {
        LinkedList<ThemeColors> list = (LinkedList<ThemeColors>) themes;
        for (ThemeColors theme : list) {
            // equals is called on the stored id, so a null or unknown id, such as "neon", matches
            // nothing and falls through to "default" instead of throwing.
            if (theme.id.equals(id)) {
                return theme;
            }
        }
        // Cannot fail on an empty list, since getInstance always adds seven themes.
        return list.getFirst();
    }
}
