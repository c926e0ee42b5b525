package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.confirm.ConfirmDialog;
import app.dialog.ChoiceListener;

import obvevio.apps.calculatoractions.PrivateCallsActivity;

/**
 * The "permission missing" dialog of Private calls; mode 1 is the call permission, mode 0 the
 * storage permission. Choice 0 opens the app's settings, choice 1 checks again, cancel leaves.
 */
public final class PermissionSettingsCallback implements ChoiceListener {
    public final int mode;
    public final PrivateCallsActivity activity;
    public final ConfirmDialog dialog;

    public PermissionSettingsCallback(PrivateCallsActivity activity, ConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onChoice(int choice) {
        if (choice == -1) {
            activity.finish();
        } else if (choice == 0) {
            // Shown again first, so it is still up when the user comes back from settings.
            dialog.show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } else if (choice == 1) {
            if (mode == 1) {
                activity.callNumber();
            } else {
                activity.loadCalls();
            }
        }
    }
}
