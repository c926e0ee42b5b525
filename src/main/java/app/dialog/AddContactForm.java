package app.dialog;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.listeners.PrivateCallsCallback;
import dialog.ProgressDialog;
import prefs.PreferenceStore;

/**
 * State of the add-contact dialog: the contacts store, the dialog, the name and number fields and
 * the callback that reloads the list once a contact is saved.
 */
public final class AddContactForm {
    public PreferenceStore contacts;
    public ProgressDialog dialog;
    public TextInputEditText nameField;
    public TextInputEditText numberField;
    public PrivateCallsCallback callback;
}
