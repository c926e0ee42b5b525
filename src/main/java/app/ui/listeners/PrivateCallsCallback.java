/*
 * Handles callbacks for PrivateCallsActivity. onAuthResult removes the "phone_calls" PIN, onChoice
 * starts a biometric PIN reset, onContactAction dials or offers to delete a contact, and
 * showAdAfter reloads the calls. Only onActivityResult reads the action code, where 0 means the
 * phone-call permission result and every other code the storage permission result. On denial, it
 * shows a dialog whose PermissionSettingsCallback gets code 1 for calls or 0 for storage.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.confirm.ConfirmDialog;
import app.biometric.BiometricPrompt;
import app.dialog.ChoiceListener;
import app.dialog.RecordingStateListener;
import app.model.ContactEntry;
import app.ui.ActionHandler;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.R;
import com.google.android.gms.internal.ads.im;
import androidx.activity.result.ActivityResultCallback;

public final class PrivateCallsCallback implements ActivityResultCallback, RecordingStateListener, ChoiceListener {

    public final int action;
    public final PrivateCallsActivity activity;

    public PrivateCallsCallback(PrivateCallsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int i) {
        int i2 = this.activity.DEFAULT_VALUE;

        PrivateCallsActivity callsActivity = this.activity;

        // Results 0 and -2 both reset the PIN and switch the icon to its off image. Result -1
        // shows the biometric_on_device_locked toast, and other values change nothing.
        if (i == 0) {
            callsActivity.pinPreferences.removePin("phone_calls");
            callsActivity.pinImageView.setImageResource(R.drawable.ic_pin_off);

        } else if (i == -1) {

            Toast.makeText(callsActivity, callsActivity.getString(R.string.biometric_on_device_locked), 0).show();

        } else if (i == -2) {
            callsActivity.pinPreferences.removePin("phone_calls");
            callsActivity.pinImageView.setImageResource(R.drawable.ic_pin_off);

        } else {
            callsActivity.getClass();

        }

    }

    public void showAdAfter(boolean z) {
        int i = this.activity.DEFAULT_VALUE;
        // A false flag leaves both the call list and the ad untouched.
        if (z) {
            PrivateCallsActivity callsActivity = this.activity;
            callsActivity.loadCalls();

            // adView may be null, in which case only the call list is reloaded. Otherwise an
            // AdDismissCallback with code 3 is attached before the second call on it.
            im ad = callsActivity.adView;
            if (ad != null) {
                ad.b(new AdDismissCallback(3, callsActivity));
                callsActivity.adView.c(callsActivity);
            }
        }
    }

    public void onContactAction(int i, int i2) {
        PrivateCallsActivity callsActivity = this.activity;
        // i2 indexes adapter.contacts, and i picks the gesture: 1 dials and 2 asks to delete. Any
        // other value does nothing.
        ContactEntry contact = (ContactEntry) callsActivity.adapter.contacts.get(i2);

        if (i == 1) {
            // The number is stored on the activity before callNumber is called, since callNumber
            // takes no argument.
            callsActivity.phoneNumber = contact.number;
            callsActivity.callNumber();
        } else if (i == 2) {
            ConfirmDialog confirmDialog = new ConfirmDialog(callsActivity, callsActivity.getString(R.string.delete_contact), callsActivity.getString(R.string.delete_contact_hint), callsActivity.getString(R.string.yes), callsActivity.getString(R.string.no), true);
            // ActionHandler code 21 receives the contact, so the confirmation acts on this entry.
            confirmDialog.listener = new ActionHandler(21, callsActivity, contact);
            confirmDialog.show();
        }
    }

    @Override
    public void onChoice(int i) {
        int i2 = this.activity.DEFAULT_VALUE;
        if (i == 1) {
            PrivateCallsActivity callsActivity = this.activity;
            BiometricPrompt prompt = new BiometricPrompt(callsActivity, callsActivity.getString(R.string.biometric_reset_password));
            prompt.callback = new PrivateCallsCallback(callsActivity, 1);
            prompt.show();

        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = this.action;
        // The cast happens before the switch, so every action code expects a Boolean result.
        Boolean bFlag = (Boolean) obj;
        switch (i) {
            case 0:
                int i2 = this.activity.DEFAULT_VALUE;
                if (bFlag) {
                    // A granted call permission goes straight on to callNumber with the
                    // phoneNumber already stored.
                    this.activity.callNumber();
                } else {
                    PrivateCallsActivity callsActivity = this.activity;
                    ConfirmDialog confirmDialog = new ConfirmDialog(callsActivity, callsActivity.getString(R.string.permission_missing), callsActivity.getString(R.string.phone_call_permission_missing_hint), callsActivity.getString(R.string.open_settings), callsActivity.getString(R.string.check_again), true);
                    confirmDialog.listener = new PermissionSettingsCallback(callsActivity, confirmDialog, 1);
                    confirmDialog.show();
                }

                return;
            default:
                int i3 = this.activity.DEFAULT_VALUE;
                if (bFlag) {
                    // A granted storage permission reloads the call list.
                    this.activity.loadCalls();
                } else {
                    PrivateCallsActivity callsActivity2 = this.activity;
                    ConfirmDialog confirmDialog2 = new ConfirmDialog(callsActivity2, callsActivity2.getString(R.string.permission_missing), callsActivity2.getString(R.string.storage_permission_missing_hint), callsActivity2.getString(R.string.open_settings), callsActivity2.getString(R.string.check_again), true);
                    confirmDialog2.listener = new PermissionSettingsCallback(callsActivity2, confirmDialog2, 0);
                    confirmDialog2.show();
                }

                return;
        }
    }
}
