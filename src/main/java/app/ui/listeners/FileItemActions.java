/*
 * Carries out the actions offered for a single file or folder in StorageActivity: popup menu
 * items, confirmation dialog answers, and the result of moving a file to trash. The type field
 * decides which branch runs, and instances create further instances of this class with new types
 * to chain steps. The folder menu (1) hands its delete confirmation to type 4 and the trash-file
 * menu (2) hands its confirmation to type 5. The ordinary file menu (any other type, 3 as created
 * by StorageActivityCallback) hands its trash copy result to type 6. Slow work goes through
 * FileImporter, with a progress dialog shown before it and dismissed by the result handler.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.confirm.ConfirmDialog;
import app.dialog.ChoiceListener;
import app.dialog.RenameDialog;
import app.files.FileImporter;
import app.model.FileItem;
import app.recording.TaskRunner;
import app.result.PermissionResultListener;
import app.util.MimeTypes;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.widget.PopupMenu;

public final class FileItemActions implements ChoiceListener, PopupMenu.OnMenuItemClickListener, PermissionResultListener {
    // Selects which of the actions below this instance performs
    public final int type;
    public final StorageActivity activity;
    public final FileItem fileItem;

    public FileItemActions(StorageActivity storageActivity, FileItem fileItem, int i) {
        this.type = i;
        this.activity = storageActivity;
        this.fileItem = fileItem;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        // Type 1 is the folder menu and type 2 the menu for a file inside Trash. Every other type
        // gets the ordinary file menu.
        switch (this.type) {
            case 1: {
                FileItem fileItem = this.fileItem;
                File file = fileItem.file;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                StorageActivity storageActivity = this.activity;
                if (item.getItemId() == R.id.openItem) {
                    // Opening a folder navigates into it by making it the current folder and
                    // reloading the list.
                    storageActivity.currentFolder = file;
                    storageActivity.loadFiles();
                } else if (item.getItemId() == R.id.renameItem) {
                    String name = file.getName();
                    String extension = null;
                    // Only the part after the last dot counts as the extension, and it is kept out
                    // of the dialog. "photo.v2.jpg" gives extension "jpg" and base "photo.v2",
                    // "notes" keeps extension null, and ".hidden" gives an empty base and
                    // extension "hidden".
                    if (name.contains(".")) {
                        try {
                            extension = name.substring(name.lastIndexOf(".") + 1);
                        } catch (Exception unused) {
                        }
                        name = name.substring(0, name.lastIndexOf("."));
                    }
                    RenameDialog renameDialog = new RenameDialog(storageActivity, name);
                    // RenameCallback appends the held extension to whatever base name the user
                    // enters, so the extension survives the rename.
                    renameDialog.listener = new RenameCallback(storageActivity, fileItem, renameDialog, file, extension, 0);
                    renameDialog.show();
                } else if (item.getItemId() == R.id.deleteItem) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(storageActivity, storageActivity.getString(R.string.permanent_delete), storageActivity.getString(R.string.permanent_delete_folder, file.getName()), storageActivity.getString(R.string.no), storageActivity.getString(R.string.yes), true);
                    // The answer goes to a type 4 instance, whose onChoice deletes the folder in
                    // the background only on choice 1.
                    confirmDialog.listener = new FileItemActions(storageActivity, fileItem, 4);
                    confirmDialog.show();
                } else {
                    return false;
                }
                return true;
            }
            case 2: {
                FileItem fileItem2 = this.fileItem;
                File file2 = fileItem2.file;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                StorageActivity storageActivity2 = this.activity;
                if (item.getItemId() == R.id.recoverItem) {
                    // Recovery is delegated to StorageActivity.copyFile with the trashed file.
                    storageActivity2.copyFile(file2);
                } else if (item.getItemId() == R.id.permanentDeleteItem) {
                    ConfirmDialog confirmDialog2 = new ConfirmDialog(storageActivity2, storageActivity2.getString(R.string.permanent_delete), storageActivity2.getString(R.string.permanent_delete_file, file2.getName()), storageActivity2.getString(R.string.no), storageActivity2.getString(R.string.yes), true);
                    // A type 5 instance falls into the default branch of onChoice, which deletes
                    // the file on choice 1.
                    confirmDialog2.listener = new FileItemActions(storageActivity2, fileItem2, 5);
                    confirmDialog2.show();
                } else {
                    return false;
                }
                return true;
            }
            default: {
                FileItem fileItem3 = this.fileItem;
                File file3 = fileItem3.file;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                StorageActivity storageActivity3 = this.activity;
                if (item.getItemId() == R.id.openItem) {
                    // The authority must match the FileProvider declared for this package,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(storageActivity3, storageActivity3.getPackageName() + ".provider", file3);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the
                    // content URI.
                    intent.setFlags(1);
                    intent.setDataAndType(uri, MimeTypes.getMimeType(storageActivity3, uri));
                    try {
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the MIME type, and the catch turns that into a toast.
                        storageActivity3.startActivity(intent);
                    } catch (Exception unused) {
                        Toast.makeText(storageActivity3, storageActivity3.getString(R.string.no_app_to_open_file), 0).show();
                    }
                } else if (item.getItemId() == R.id.exportItem) {
                    // trashDir holds the file being exported while the picker is open.
                    // StorageActivityCallback type 5 reads it back when the destination URI
                    // arrives, so it must be set before the launch.
                    storageActivity3.trashDir = file3;
                    Uri uri2 = FileProvider.getUriForFile(storageActivity3, storageActivity3.getPackageName() + ".provider", file3);
                    Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    intent2.setType(MimeTypes.getMimeType(storageActivity3, uri2));
                    // The file's own name is offered as the default title of the new document.
                    intent2.putExtra("android.intent.extra.TITLE", storageActivity3.trashDir.getName());
                    storageActivity3.addFilesLauncher.launch(intent2);
                } else if (item.getItemId() == R.id.renameItem) {
                    String name = file3.getName();
                    String extension = null;
                    if (name.contains(".")) {
                        try {
                            extension = name.substring(name.lastIndexOf(".") + 1);
                        } catch (Exception unused2) {
                        }
                        name = name.substring(0, name.lastIndexOf("."));
                    }
                    RenameDialog renameDialog = new RenameDialog(storageActivity3, name);
                    renameDialog.listener = new RenameCallback(storageActivity3, fileItem3, renameDialog, file3, extension, 1);
                    renameDialog.show();
                } else if (item.getItemId() == R.id.deleteItem) {
                    // The progress dialog is shown before copying. The type 6 instance that
                    // receives the result dismisses it in onResult and deletes the original only
                    // after the copy succeeds.
                    storageActivity3.dataStore.show();
                    new FileImporter(new FileItemActions(storageActivity3, fileItem3, 6)).copyToTrash(storageActivity3, file3);
                } else {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Receives the outcome of copyToTrash started by the ordinary file menu. Both outcomes dismiss
     * the progress dialog and reload the list, so the view shows whatever state the files ended up
     * in, and only the toast differs.
     */
    @Override // app.result.PermissionResultListener
    public void onResult(boolean z) {
        FileItem fileItem = this.fileItem;
        int defaultValue = StorageActivity.DEFAULT_VALUE;
        StorageActivity storageActivity = this.activity;
        // On failure the original is left in place. An original that cannot be deleted after the
        // copy is a failure too.
        if (z) {
            try {
                // The flag is overwritten with the delete result, so the branch below reports on
                // the move as a whole.
                z = fileItem.file.delete();
            } catch (Exception unused) {
                z = false;
            }
        }
        if (z) {
            storageActivity.dataStore.dismiss();
            Toast.makeText(storageActivity, storageActivity.getString(R.string.file_moved_to_trash), 0).show();
            storageActivity.loadFiles();
            return;
        }
        storageActivity.dataStore.dismiss();
        Toast.makeText(storageActivity, storageActivity.getString(R.string.error_in_trashing), 0).show();
        storageActivity.loadFiles();
    }

    @Override // app.dialog.ChoiceListener
    public void onChoice(int i) {
        switch (this.type) {
            // Type 0 answers the dialog shown when a file inside Trash is opened. Choice 1
            // recovers it, choice 0 deletes it permanently, and any other value does nothing.
            case 0: {
                FileItem fileItem = this.fileItem;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                StorageActivity storageActivity = this.activity;
                if (i == 1) {
                    storageActivity.copyFile(fileItem.file);
                    return;
                } else if (i == 0) {
                    boolean deleted = false;
                    try {
                        deleted = fileItem.file.delete();
                    } catch (Exception unused) {
                    }
                    // The list is reloaded whether or not the delete worked, and the toast tells
                    // which.
                    Toast.makeText(storageActivity, storageActivity.getString(deleted ? R.string.file_permanently_deleted : R.string.file_permanently_deleted_error), 0).show();
                    storageActivity.loadFiles();
                    return;
                } else {
                    return;
                }
            }
            // Type 4 deletes a folder after the folder menu's confirmation, and only on choice 1.
            case 4: {
                FileItem fileItem2 = this.fileItem;
                if (i == 1) {
                    StorageActivity storageActivity2 = this.activity;
                    storageActivity2.dataStore.show();
                    FileImporter fileImporter = new FileImporter(new StorageActivityCallback(storageActivity2, 4));
                    File file = fileItem2.file;
                    // The Handler is bound to the calling thread's Looper and given to the task
                    // along with the folder. The FileImporter result goes to
                    // StorageActivityCallback type 4, which dismisses the progress dialog.
                    Handler handler = new Handler(Looper.myLooper());
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new TaskRunner(fileImporter, file, handler, 24));
                    // shutdown lets the one queued task finish and then ends the executor's
                    // thread, so each deletion uses a fresh single-thread executor.
                    executor.shutdown();
                    return;
                }
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                return;
            }
            // Type 5, and any other type not 0 or 4, deletes the file permanently on choice 1 and
            // ignores other choices.
            default: {
                FileItem fileItem3 = this.fileItem;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                StorageActivity storageActivity3 = this.activity;
                if (i == 1) {
                    boolean deleted = false;
                    try {
                        deleted = fileItem3.file.delete();
                    } catch (Exception unused2) {
                    }
                    Toast.makeText(storageActivity3, storageActivity3.getString(deleted ? R.string.file_permanently_deleted : R.string.file_permanently_deleted_error), 0).show();
                    storageActivity3.loadFiles();
                    return;
                }
                return;
            }
        }
    }
}
