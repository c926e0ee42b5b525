/*
 * Responds to clicks on the private calls screen, with the constructor's mode choosing the action.
 * Mode 0 closes the activity, and mode 1 removes or sets the PIN stored under the phone_calls key.
 * Any other mode opens a dialog for adding a contact. Results of the removal confirm and the
 * contact form come back to the activity through PrivateCallsCallback with codes 4 and 5. Setting
 * a new PIN goes through an ActionHandler with code 22.
 */
package app.ui.listeners;

import android.view.View;

import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.confirm.ConfirmDialog;
import app.dialog.ActionClickListener;
import app.dialog.AddContactForm;
import app.dialog.CancelListener;
import app.dialog.ProfileProviderWrapper;
import prefs.PreferenceStore;
import app.ui.ActionHandler;
import dialog.ProgressDialog;

public final class PrivateCallsClickListener implements View.OnClickListener {

    public final int mode;
    public final PrivateCallsActivity host;

    public PrivateCallsClickListener(final PrivateCallsActivity host2, final int mode) {
        this.mode = mode;
        this.host = host2;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final PrivateCallsActivity host = this.host;
        switch (mode) {
            case 0: {
                final int default_VALUE = PrivateCallsActivity.DEFAULT_VALUE;
                host.finish();
                return;
            }
            case 1: {
                // A stored phone_calls entry means a PIN exists, so the click offers to remove it.
                // Otherwise it opens the dialog for setting one, whose store handler is given both
                // the activity and that dialog.
                if (host.pinPreferences.preferences.contains("phone_calls")) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(host, host.getString(R.string.private_calls),
                            host.getString(R.string.remove_pin_hint), host.getString(R.string.cancel),
                            host.getString(R.string.remove), true);
                    confirmDialog.listener = new PrivateCallsCallback(host, 4);
                    confirmDialog.show();
                } else {
                    final ProfileProviderWrapper profileProviderWrapper = new ProfileProviderWrapper(host, host.getString(R.string.private_calls),
                            host.getString(R.string.set_pin_hint), R.drawable.ic_phone_lock);
                    profileProviderWrapper.store = new ActionHandler(22, host, profileProviderWrapper);
                    profileProviderWrapper.show();
                }
                return;
            }
            default: {
                final int default_VALUE2 = PrivateCallsActivity.DEFAULT_VALUE;
                // The contact form is wired by hand. It gets its own store on the
                // private_calls_preferences file, with an editor created up front, then the dialog
                // and its two input fields, all before any listener is attached.
                final AddContactForm afterDialogHidden = new AddContactForm();
                final PreferenceStore pinPreferences = new PreferenceStore();
                pinPreferences.preferences = host.getSharedPreferences("private_calls_preferences", 0);
                pinPreferences.editor = pinPreferences.preferences.edit();
                afterDialogHidden.contacts = pinPreferences;
                final ProgressDialog lastShown = new ProgressDialog(host);
                afterDialogHidden.dialog = lastShown;
                lastShown.setContentView(R.layout.dialog_add_contact);
                lastShown.setCancelable(true);
                // Back presses cancel the dialog, but touches outside it do not.
                lastShown.setCanceledOnTouchOutside(false);
                afterDialogHidden.nameField = (TextInputEditText) lastShown.findViewById(R.id.nameEditText);
                afterDialogHidden.numberField = (TextInputEditText) lastShown.findViewById(R.id.numberEditText);
                final MaterialCardView mCancelCardView = (MaterialCardView) lastShown.findViewById(R.id.cancelCardView);
                final MaterialCardView mOkCardView = (MaterialCardView) lastShown.findViewById(R.id.okCardView);
                // The system cancel and the cancel card get listeners holding only the form, while
                // the OK card's listener also gets the activity.
                lastShown.setOnCancelListener(new CancelListener(0, afterDialogHidden));
                mCancelCardView.setOnClickListener(new ClickDispatcher(8, afterDialogHidden));
                mOkCardView.setOnClickListener(new ActionClickListener(0, host, afterDialogHidden));
                afterDialogHidden.callback = new PrivateCallsCallback(host, 5);
                // Any exception from show() is swallowed, so the click then leaves no dialog on
                // screen.
                try {
                    lastShown.show();
                }
                catch (final Exception ex) {}
                return;
            }
        }
    }
}
