package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.consent.ConsentFormController;
import app.ui.listeners.PrivateCallsCallback;
import obvevio.apps.calculatoractions.R;
import prefs.PreferenceStore;

/**
 * OK-button listener of the app's input dialogs, by kind. The add-contact, PIN, note and rename dialogs
 * check their fields: an empty name, number, PIN, title or new name gets an error and keeps the dialog
 * open, as does a note title that another note holds.
 * 0 add contact (owner AddContactForm), 1 PIN dialog (owner ProfileProviderWrapper kind 0),
 * 3 note editor (owner ConsentFormController), 4 rename dialog (owner ProfileProviderWrapper kind 2).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final Object owner;

    public ActionClickListener(int kind, Context context, Object owner) {
        this.kind = kind;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Stores the contact in the next slot: "c<total>_n", "c<total>_p", then total + 1.
                AddContactForm holder = (AddContactForm) owner;
                String name = holder.nameField.getText().toString().trim();
                String number = holder.numberField.getText().toString().trim();
                if (requireText(holder.nameField, name) | requireText(holder.numberField, number)) {
                    return;
                }
                PreferenceStore store = holder.contacts;
                long total = store.preferences.getLong("total", 0L);
                SharedPreferences.Editor editor = store.editor;
                editor.putString("c" + total + "_n", name);
                editor.putString("c" + total + "_p", number);
                editor.putLong("total", total + 1);
                editor.commit();
                holder.dialog.dismiss();
                holder.callback.showAdAfter(true);
                return;
            }
            case 3: {
                // Writes <external files>/Notes/<title>.txt; a note saved under a new title drops
                // its old file. The outcome goes to SaveResultCallback.
                ConsentFormController controller = (ConsentFormController) owner;
                EditText titleField = (EditText) controller.executor;
                EditText bodyField = (EditText) controller.requestClient;
                String title = titleField.getText().toString().trim();
                if (requireText(titleField, title)) {
                    return;
                }
                File dir = new File(context.getExternalFilesDir(null), "Notes");
                File file = new File(dir, title + ".txt");
                File oldFile = (File) controller.noteFile;
                if (file.exists() && !file.equals(oldFile)) {
                    titleField.setError(context.getString(R.string.folder_file_already_exists));
                    return;
                }
                boolean ok;
                try {
                    dir.mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bodyField.getText().toString().getBytes(StandardCharsets.UTF_8));
                    }
                    if (oldFile != null && !oldFile.equals(file)) {
                        oldFile.delete();
                    }
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                new SaveResultCallback(controller, context, 1).onResult(ok);
                return;
            }
            case 1:
            default: {
                // PIN (1) or rename dialog: the filled-in text closes the dialog and goes to its store.
                ProfileProviderWrapper wrapper = (ProfileProviderWrapper) owner;
                EditText field = (EditText) wrapper.secondary;
                String text = field.getText().toString().trim();
                if (requireText(field, text)) {
                    return;
                }
                ((Dialog) wrapper.primary).dismiss();
                if (kind == 1) {
                    ((StringResultListener) wrapper.store).onResult(text);
                } else {
                    ((OnStringSelected) wrapper.store).onSelected(text);
                }
                return;
            }
        }
    }

    /** Sets the "required" error on an empty field; true when it was empty. */
    public boolean requireText(EditText field, String text) {
        if (text.isEmpty()) {
            field.setError(context.getString(R.string.confirm_field_required));
            return true;
        }
        return false;
    }
}
