package app.ui.listeners;

import android.widget.Toast;

import app.dialog.OnStringSelected;
import app.dialog.ProfileProviderWrapper;
import app.files.FileImporter;
import app.model.FileItem;
import app.result.PermissionResultListener;

import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.R;

import java.io.File;

/**
 * Renames a note (kind 1, from the note's options menu): receives the new base name from the
 * rename dialog, copies the note under it with its extension, and on success deletes the old file.
 */
public final class FileActionCallback implements OnStringSelected, PermissionResultListener {
    public final int kind;
    public final NotesActivity activity;
    public final FileItem fileItem;
    public final ProfileProviderWrapper dialog;
    public final File file;
    public final String extension;

    public FileActionCallback(NotesActivity activity, FileItem fileItem, ProfileProviderWrapper dialog, File file, String extension, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.fileItem = fileItem;
        this.dialog = dialog;
        this.file = file;
        this.extension = extension;
    }

    /**
     * A null name (dialog cancelled) changes nothing.
     */
    @Override
    public void onSelected(String name) {
        if (name == null) {
            return;
        }
        activity.dataStore.show();
        new FileImporter(this).copyWithName(file, extension != null ? name + "." + extension : name);
    }

    /**
     * The copy's outcome. A failure keeps the old note and offers the dialog again.
     */
    @Override
    public void onResult(boolean success) {
        activity.dataStore.dismiss();
        if (success) {
            file.delete();
            Toast.makeText(activity, activity.getString(R.string.rename_successfully), Toast.LENGTH_SHORT).show();
            activity.loadNotes();
        } else {
            Toast.makeText(activity, activity.getString(R.string.file_rename_error), Toast.LENGTH_SHORT).show();
            dialog.show();
        }
    }
}
