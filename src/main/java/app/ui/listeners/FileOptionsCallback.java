/*
 * Serves the popup menu for one note file in NotesActivity. It also finishes that file's deletion
 * when it is used as a PermissionResultListener. Menu taps open the note editor, launch a
 * create-document intent for export, open a rename dialog, or show dataStore and pass the file to
 * FileImporter.copyToTrash with a new FileOptionsCallback. onResult then deletes the original on
 * success, dismisses dataStore, shows a toast and reloads the notes in either case.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import app.consent.ConsentFormController;
import app.dialog.ProfileProviderWrapper;
import app.files.FileImporter;
import app.model.FileItem;
import app.result.PermissionResultListener;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.R;
import android.widget.PopupMenu;

import java.io.File;

public final class FileOptionsCallback implements PopupMenu.OnMenuItemClickListener, PermissionResultListener {
    public final NotesActivity activity;
    public final FileItem fileEntry;
    public FileOptionsCallback(NotesActivity activity, FileItem fileItem) {
        this.activity = activity;
        this.fileEntry = fileItem;
    }


    @Override
    public void onResult(boolean z) {
        int i = this.activity.DEFAULT_VALUE;
        NotesActivity notesActivity = this.activity;
        notesActivity.getClass();
        if (z) {
            try {
                // The original is deleted only when the incoming flag is true. A false return from
                // delete or an exception both count as failure, and that same flag picks the
                // toast.
                z = this.fileEntry.file.delete();
            } catch (Exception unused) {
                z = false;
            }
        }
        if (z) {
            notesActivity.dataStore.dismiss();
            Toast.makeText(notesActivity, notesActivity.getString(R.string.file_moved_to_trash), 0).show();
            notesActivity.loadNotes();
            return;
        }
        notesActivity.dataStore.dismiss();
        Toast.makeText(notesActivity, notesActivity.getString(R.string.error_in_trashing), 0).show();
        notesActivity.loadNotes();

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        int i = this.activity.DEFAULT_VALUE;

        FileItem fileItem = this.fileEntry;
        NotesActivity notesActivity = this.activity;
        if (menuItem.getItemId() == R.id.openItem) {
            notesActivity.prepareNoteDialog();
            ConsentFormController editor = new ConsentFormController(notesActivity, fileItem.file);
            editor.signalsCollector = new NotesCallback(notesActivity, 3);
            editor.showNoteDialog();
            return true;
        }
        if (menuItem.getItemId() == R.id.exportItem) {
            // notesDir holds the file to export while the create-document request is pending.
            // NotesCallback with action 5 later passes notesDir to exportToUri.
            notesActivity.notesDir = fileItem.file;
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("text/plain");
            // The suggested document title is the file's current name, including its extension.
            intent.putExtra("android.intent.extra.TITLE", notesActivity.notesDir.getName());
            notesActivity.createNoteLauncher.launch(intent);
            return true;
        }
        if (menuItem.getItemId() == R.id.renameItem) {
            File file = fileItem.file;
            String name = file.getName();
            String extension = null;
            // Splits at the last dot. For example, "a.b.txt" gives the name "a.b" and the
            // extension "txt", while a name with no dot keeps a null extension.
            if (name.contains(".")) {
                try {
                    extension = name.substring(name.lastIndexOf(".") + 1);
                } catch (Exception unused) {
                }
                name = name.substring(0, name.lastIndexOf("."));
            }
            ProfileProviderWrapper profileProviderWrapper = new ProfileProviderWrapper(notesActivity, name);
            // The rename callback gets the file, the stripped extension and the dialog. Code 1
            // selects its behaviour.
            profileProviderWrapper.store = new FileActionCallback(notesActivity, fileItem, profileProviderWrapper, file, extension, 1);
            profileProviderWrapper.show();
            return true;
        }
        if (menuItem.getItemId() == R.id.deleteItem) {
            notesActivity.dataStore.show();
            // The new callback's onResult runs the delete-and-refresh step above for the same
            // item.
            FileImporter importer = new FileImporter(new FileOptionsCallback(notesActivity, fileItem));
            importer.copyToTrash(notesActivity, fileItem.file);
            return true;
        }
        // Items not handled here are reported as not consumed.
        return false;
    }
}
