/*
 * Acts on clicks on the settings screen by mode: 0 closes the activity, 1 opens the app's home
 * page, and any other value opens its contact page. Both pages open through LinkOpener.
 */
package app.ui.listeners;

import android.view.View;

import obvevio.apps.calculatoractions.SettingsActivity;

import app.links.LinkOpener;

public final class SettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingsActivity host;

    public SettingsClickListener(SettingsActivity host2, int mode) {
        this.mode = mode;
        this.host = host2;
    }

    @Override
    public final void onClick(View view) {
        // The mode is fixed per instance, so each button needs its own listener built with its
        // code.
        int mode = this.mode;
        SettingsActivity host = this.host;

        switch (mode) {
            case 0: {
                int default_VALUE = SettingsActivity.DEFAULT_VALUE;

                host.finish();
                return;
            }

            case 1: {
                int default_VALUE = SettingsActivity.DEFAULT_VALUE;

                SettingsActivity settingsActivity = host;
                LinkOpener.open(settingsActivity, "https://app-home.example");
                return;
            }

            // Every mode other than 0 and 1 lands here, so an unexpected code opens the contact
            // page.
            default: {
                int default_VALUE = SettingsActivity.DEFAULT_VALUE;

                SettingsActivity settingsActivity = host;
                LinkOpener.open(settingsActivity, "https://app-home.example/contact/");
            }
        }
    }
}
