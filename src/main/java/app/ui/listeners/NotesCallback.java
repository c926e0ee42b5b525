/*
 * Acts as the callback for several NotesActivity flows. The constructor's action code chooses
 * behaviour in refreshAfter and onActivityResult, and the other methods ignore it. onAuthResult
 * clears the notes PIN, onItemAction opens a note or its options menu, onResult reports an export
 * outcome, and onChoice starts a biometric PIN reset. onActivityResult handles either a
 * create-document result (action 5) or a Boolean permission result. Editors, importers and dialogs
 * created here receive new NotesCallback instances carrying the code they need.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.adapter.ItemActionListener;
import app.confirm.ConfirmDialog;
import app.biometric.BiometricPrompt;
import app.consent.ConsentFormController;
import app.dialog.ChoiceListener;
import app.dialog.RecordingStateListener;
import app.files.FileImporter;
import app.model.FileItem;
import app.result.PermissionResultListener;
import app.ui.ActionHandler;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.R;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class NotesCallback implements PermissionResultListener, RecordingStateListener, ItemActionListener, ActivityResultCallback, ChoiceListener {

    public final int action;
    public final NotesActivity activity;

    public NotesCallback(NotesActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int i) {

        int i2 = this.activity.DEFAULT_VALUE;

        NotesActivity notesActivity = this.activity;
        // Results 0 and -2 both drop the "notes" PIN and switch the pin icon to its off image.
        // Result -1 only shows a toast, and any other value changes nothing.
        if (i == 0) {
            notesActivity.pinPreferences.removePin("notes");
            notesActivity.pinImageView.setImageResource(R.drawable.ic_pin_off);
            return;
        }
        if (i == -1) {
            Toast.makeText(notesActivity, notesActivity.getString(R.string.biometric_on_device_locked), 0).show();
        } else {
            if (i != -2) {
                notesActivity.getClass();
                return;
            }
            notesActivity.pinPreferences.removePin("notes");
            notesActivity.pinImageView.setImageResource(R.drawable.ic_pin_off);
        }
    }

    @Override
    public void onItemAction(View view, int i, int i2) {

        NotesActivity notesActivity = this.activity;
        // i2 is the adapter position, used to fetch the FileItem before i picks the gesture: 0
        // opens the note and 1 shows its options menu.
        FileItem fileItem = (FileItem) notesActivity.adapter.items.get(i2);
        if (i == 0) {
            notesActivity.prepareNoteDialog();
            ConsentFormController editor = new ConsentFormController(notesActivity, fileItem.file);
            // With action 2, refreshAfter(true) loads the ad and then the notes.
            editor.signalsCollector = new NotesCallback(notesActivity, 2);
            editor.showNoteDialog();
            return;
        }
        if (i == 1) {
            app.popup.OptionsPopup popupMenu = new app.popup.OptionsPopup(notesActivity, view);
            popupMenu.inflate(R.menu.menu_file_options);
            popupMenu.itemClickListener = new FileOptionsCallback(notesActivity, fileItem);
            app.menu.MenuPopup popupHelper = (app.menu.MenuPopup) popupMenu.popupHelper;
            // The popup is shown only when it is not already showing. A helper without an anchor
            // raises IllegalStateException instead of showing.
            if (!popupHelper.isShowing()) {
                if (popupHelper.anchor == null) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popupHelper.showPopup(0, 0, false, false);
            }
        }

    }

    @Override
    public void onResult(boolean z) {

        NotesActivity notesActivity = this.activity;
        // Both outcomes dismiss dataStore before showing the toast.
        if (z) {
            notesActivity.dataStore.dismiss();
            Toast.makeText(notesActivity, notesActivity.getString(R.string.file_exported_success), 0).show();
        } else {
            notesActivity.dataStore.dismiss();
            Toast.makeText(notesActivity, notesActivity.getString(R.string.file_export_file), 0).show();
        }

    }

    /**
     * Takes no action when bFlag is false, whatever the code. For true, actions 2 and 3 call
     * loadAd before loadNotes, and every other code reloads the notes first.
     */
    public void refreshAfter(boolean bFlag) {

        int i = action;

        NotesActivity notesActivity = this.activity;

        switch (i) {
            case 2:
                int i4 = notesActivity.DEFAULT_VALUE;
                if (bFlag) {
                    notesActivity.loadAd();
                    notesActivity.loadNotes();
                    return;
                }
                return;
            case 3:
                int i5 = notesActivity.DEFAULT_VALUE;
                if (bFlag) {
                    notesActivity.loadAd();
                    notesActivity.loadNotes();
                    return;
                }
                return;
            default:
                int i3 = notesActivity.DEFAULT_VALUE;
                if (bFlag) {
                    notesActivity.loadNotes();
                    notesActivity.loadAd();
                    return;
                }
                return;
        }

    }

    @Override
    public void onChoice(int i) {

        int i2 = this.activity.DEFAULT_VALUE;

        if (i == 1) {
            NotesActivity notesActivity = this.activity;
            BiometricPrompt prompt = new BiometricPrompt(notesActivity, notesActivity.getString(R.string.biometric_reset_password));
            // Code 1 is passed here, but onAuthResult does not read the action code.
            prompt.callback = new NotesCallback(notesActivity, 1);
            prompt.show();
        }

    }

    @Override
    public void onActivityResult(Object obj) {
        int i = action;

        NotesActivity notesActivity = this.activity;

        switch (i) {
            case 5:
                // Only a result code of -1 (RESULT_OK) with a data intent continues. The returned
                // document Uri receives notesDir through exportToUri, with a new action-0
                // callback.
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = notesActivity.DEFAULT_VALUE;
                int i3 = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                if (i3 == -1 && intent != null) {
                    notesActivity.dataStore.show();
                    Uri data = intent.getData();
                    FileImporter importer = new FileImporter(new NotesCallback(notesActivity, 0));
                    importer.exportToUri(notesActivity, notesActivity.notesDir, data);
                    return;
                }
                return;
            default:
                // Other codes treat the result as a permission grant. Granted reloads the notes;
                // denied shows a dialog with settings and recheck choices handled by ActionHandler
                // code 20.
                Boolean bFlag = (Boolean) obj;
                int i4 = notesActivity.DEFAULT_VALUE;
                if (bFlag) {
                    notesActivity.loadNotes();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(notesActivity, notesActivity.getString(R.string.permission_missing), notesActivity.getString(R.string.storage_permission_missing_hint), notesActivity.getString(R.string.open_settings), notesActivity.getString(R.string.check_again), true);
                confirmDialog.listener = new ActionHandler(20, notesActivity, confirmDialog);
                confirmDialog.show();
                return;
        }




    }
}
