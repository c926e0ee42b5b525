/*
 * Turns the base name typed into the rename dialog into a full file name by re-appending the held
 * extension, then copies the file under that name with FileImporter. RenameResultCallback then
 * deletes the original or reopens the dialog. Both type values take the same steps and only pass
 * their type on.
 */
package app.ui.listeners;

import app.dialog.OnStringSelected;
import app.dialog.RenameDialog;
import app.files.FileImporter;
import app.model.FileItem;
import app.text.StringBuilders;
import obvevio.apps.calculatoractions.StorageActivity;

import java.io.File;

public final class RenameCallback implements OnStringSelected {
    public final int type;
    public final StorageActivity activity;
    public final FileItem fileItem;
    public final RenameDialog dialog;
    public final File file;
    public final String extension;

    public RenameCallback(StorageActivity storageActivity, FileItem fileItem, RenameDialog renameDialog, File file, String extension, int i) {
        this.type = i;
        this.activity = storageActivity;
        this.fileItem = fileItem;
        this.dialog = renameDialog;
        this.file = file;
        this.extension = extension;
    }

    @Override // app.dialog.OnStringSelected
    public final void onSelected(String str) {
        int defaultValue = this.type;
        String empty = "";
        String extension = this.extension;
        File file = this.file;
        RenameDialog dialog = this.dialog;
        FileItem fileItem = this.fileItem;
        StorageActivity storageActivity = this.activity;
        switch (defaultValue) {
            case 0:
                // A null name ends the rename with nothing shown and nothing copied.
                if (str == null) {
                    int i = StorageActivity.DEFAULT_VALUE;
                    return;
                }
                // The progress dialog shown here is dismissed by RenameResultCallback.
                storageActivity.dataStore.show();
                // Example: entering "report" for "old.pdf" (extension "pdf") gives "report.pdf".
                // With a null extension the name stays "report".
                new FileImporter(new RenameResultCallback(storageActivity, fileItem, dialog, 0)).copyWithName(file, StringBuilders.of(str).append(extension != null ? ".".concat(extension) : empty).toString());
                return;
            default:
                if (str == null) {
                    int i = StorageActivity.DEFAULT_VALUE;
                    return;
                }
                storageActivity.dataStore.show();
                new FileImporter(new RenameResultCallback(storageActivity, fileItem, dialog, 1)).copyWithName(file, StringBuilders.of(str).append(extension != null ? ".".concat(extension) : empty).toString());
                return;
        }
    }
}
