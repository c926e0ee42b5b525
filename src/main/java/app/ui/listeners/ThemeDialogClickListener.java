/*
 * Drives the app theme picker dialog. A mode-0 instance records the tapped item as the pending
 * theme index, and nothing is saved yet. Any other mode saves that index under app_theme, applies
 * the matching night mode and starts MainActivity. It then calls finishAffinity, which finishes
 * this activity and those below it in the task that share its affinity.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import obvevio.apps.calculatoractions.MainActivity;
import obvevio.apps.calculatoractions.SettingsActivity;

import app.compat.NightModeDelegate;
import config.LinkedNode;

public final class ThemeDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final SettingsActivity host;

    public ThemeDialogClickListener(SettingsActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        SettingsActivity host = this.host;

        if (mode != 0) {
            LinkedNode sharedPreferencesLinkedNode = host.preferences;
            int savedTheme = host.themeIndex;
            SharedPreferences.Editor edit = ((SharedPreferences) sharedPreferencesLinkedNode.sharedPreferences).edit();
            edit.putInt("app_theme", savedTheme);
            // commit() writes synchronously, so the saved value is in place before the activity
            // stack is torn down.
            edit.commit();
            int selectedTheme = host.themeIndex;

            // Index 0 maps to mode 1, index 1 to mode 2, and any other index to -1. ThemedActivity
            // applies the same mapping from app_theme when each activity is created.
            if (selectedTheme != 0) {
                if (selectedTheme != 1)
                    NightModeDelegate.setDefaultMode(-1);
                else
                    NightModeDelegate.setDefaultMode(2);
            } else
                NightModeDelegate.setDefaultMode(1);

            Intent intent = new Intent(host.getApplicationContext(), MainActivity.class);
            intent.setFlags(268468224);
            host.startActivity(intent);
            host.finishAffinity();

        } else
            host.themeIndex = which;

    }
}
