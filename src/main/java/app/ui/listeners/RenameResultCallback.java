/*
 * Completes a rename carried out as copy then delete. After a successful copy, the original file
 * is deleted, the progress dialog is dismissed, a success toast is shown and the list reloads.
 * After a failed copy, the original is kept and the same rename dialog is shown again. Both type
 * branches do the same.
 */
package app.ui.listeners;

import android.widget.Toast;

import app.dialog.RenameDialog;
import app.model.FileItem;
import app.result.PermissionResultListener;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;

public final class RenameResultCallback implements PermissionResultListener {
    public final int type;
    public final StorageActivity activity;
    public final FileItem fileItem;
    public final RenameDialog renameDialog;

    public RenameResultCallback(StorageActivity storageActivity, FileItem fileItem, RenameDialog renameDialog, int i) {
        this.type = i;
        this.activity = storageActivity;
        this.fileItem = fileItem;
        this.renameDialog = renameDialog;
    }

    @Override // app.result.PermissionResultListener
    public final void onResult(boolean z) {
        int i = this.type;
        RenameDialog renameDialog = this.renameDialog;
        FileItem fileItem = this.fileItem;
        StorageActivity storageActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                if (z) {
                    try {
                        // Success here rests on the copy alone. The return value of delete is not
                        // checked, and any exception from it is swallowed.
                        fileItem.file.delete();
                    } catch (Exception unused) {
                    }
                    storageActivity.dataStore.dismiss();
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.rename_successfully), 0).show();
                    storageActivity.loadFiles();
                } else {
                    storageActivity.dataStore.dismiss();
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.file_rename_error), 0).show();
                    // The list is not reloaded on failure. The dialog still has its RenameCallback
                    // listener, so entering another name repeats the whole copy-and-delete path.
                    renameDialog.show();
                }
                return;
            }
            default: {
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                if (z) {
                    try {
                        fileItem.file.delete();
                    } catch (Exception unused2) {
                    }
                    storageActivity.dataStore.dismiss();
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.rename_successfully), 0).show();
                    storageActivity.loadFiles();
                } else {
                    storageActivity.dataStore.dismiss();
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.file_rename_error), 0).show();
                    renameDialog.show();
                }
                return;
            }
        }
    }
}
