/*
 * Connects the PIN-reset flow in ModulesActivity for one pending module. onChoice with 1 shows a
 * biometric prompt whose callback is a new instance for the same module. onAuthResult then removes
 * that module's PIN by name and reloads the list for results 0 and -2. It shows a toast for -1 and
 * does nothing for any other value.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.biometric.BiometricPrompt;
import app.dialog.ChoiceListener;
import app.dialog.RecordingStateListener;
import app.model.PendingModule;
import obvevio.apps.calculatoractions.ModulesActivity;
import obvevio.apps.calculatoractions.R;

public final class ModulesBiometricCallback implements ChoiceListener, RecordingStateListener {

    public final ModulesActivity activity;
    public final PendingModule pendingItem;

    public ModulesBiometricCallback(ModulesActivity modulesActivity, PendingModule moduleEntry) {

        this.activity = modulesActivity;
        this.pendingItem = moduleEntry;
    }

    @Override
    public void onAuthResult(int i) {

        int i2 = this.activity.DEFAULT_VALUE;
        ModulesActivity modulesActivity = this.activity;
        PendingModule moduleEntry = this.pendingItem;
        if (i == 0) {
            modulesActivity.pinPreferences.removePin(moduleEntry.module.name);
            modulesActivity.loadItems();
        } else if (i == -1) {
            Toast.makeText(modulesActivity, modulesActivity.getString(R.string.biometric_on_device_locked), 0).show();
        } else if (i == -2) {
            modulesActivity.pinPreferences.removePin(moduleEntry.module.name);
            modulesActivity.loadItems();
        } else {
            modulesActivity.getClass();
        }
    }

    @Override
    public void onChoice(int i) {

        int i2 = this.activity.DEFAULT_VALUE;

        // Only choice 1 starts verification, and other choices are ignored.
        if (i == 1) {
            ModulesActivity modulesActivity = this.activity;
            BiometricPrompt prompt = new BiometricPrompt(modulesActivity, modulesActivity.getString(R.string.biometric_reset_password));
            prompt.callback = new ModulesBiometricCallback(modulesActivity, this.pendingItem);
            prompt.show();
        }

    }
}
