package app.recording;

import android.content.SharedPreferences;

import java.util.ArrayList;

import obvevio.apps.calculatoractions.CalculatorThemesActivity;
import themepicker.ThemeItem;

/**
 * Kind 23 (owner CalculatorThemesActivity): a theme cell was tapped. onIndex stores the theme's id
 * as "calculator_theme", marks only that cell selected and redraws the grid. The calculator
 * applies it on its next resume.
 */
public final class IndexedCallback {
    public final int kind;
    public final Object owner;

    public IndexedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onIndex(int position) {
        CalculatorThemesActivity activity = (CalculatorThemesActivity) owner;
        ArrayList<ThemeItem> items = activity.themeAdapter.themes;
        ThemeItem picked = items.get(position);
        SharedPreferences.Editor editor = ((SharedPreferences) activity.preferences.sharedPreferences).edit();
        editor.putString("calculator_theme", picked.theme.id);
        editor.apply();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        activity.themeAdapter.notifyDataSetChanged();
    }
}
