/*
 * Cancelling a settings dialog through this listener changes nothing; its only statement reads a
 * constant.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import obvevio.apps.calculatoractions.SettingsActivity;

public final class SettingsCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int default_VALUE = SettingsActivity.DEFAULT_VALUE;
    }
}
