/*
 * Runs when a launched activity returns and refreshes the calculator theme row in the settings
 * list with the name of the theme now stored in preferences.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.SettingsActivity;

import androidx.activity.result.ActivityResultCallback;
import rows.SettingItem;
import themes.ThemeColors;

public final class CalculatorThemeCallback implements ActivityResultCallback {

    public final SettingsActivity host;


    public CalculatorThemeCallback(final SettingsActivity host) {
        this.host = host;
    }

    @Override
    public void onActivityResult(final Object o) {
        final SettingsActivity host = this.host;
        int adapterPosition = 0;
        SettingItem settingsRowItem;
        // Finds the first adapter item of type 6. If no item has that type, the method returns
        // without changing anything.
        while (true) {
            if (adapterPosition >= host.adapter.items.size())
                return;
            settingsRowItem = (SettingItem) host.adapter.items.get(adapterPosition);
            if (settingsRowItem.type == 6)
                break;
            adapterPosition++;
        }
        final ThemeColors colors = host.themeManager.findTheme(((SharedPreferences) host.preferences.sharedPreferences).getString("calculator_theme", "default"));
        String s;
        // A stored id that the theme manager cannot resolve shows the not-set text instead of a
        // name. The id falls back to "default" when nothing is stored.
        if (colors == null) {
            s = host.getString(R.string.calculator_theme_not_set);
        }
        else {
            s = colors.name;
        }
        settingsRowItem.summary = s;
        // Only the matched position is refreshed, not the whole list.
        host.adapter.updateItem(adapterPosition);
    }
}
