/*
 * Receives results for StorageActivity: picker and permission results, FileImporter outcomes,
 * biometric outcomes, dialog answers and taps on list rows. The type field picks the branch in
 * onActivityResult and onResult. The class creates further instances to carry later steps: an
 * import picker result (3) has its copy report to type 1, and an export result (5) has its write
 * report to type 8. onItemAction, onAuthResult and onChoice ignore the type. Each branch that
 * starts file work shows the progress dialog first, and the matching result branch dismisses it.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import app.ui.ActionHandler;
import app.adapter.ItemActionListener;
import app.confirm.ConfirmDialog;
import app.dialog.ChoiceListener;
import app.dialog.RecordingStateListener;
import app.files.FileImporter;
import app.model.FileItem;
import app.result.PermissionResultListener;
import app.biometric.BiometricPrompt;
import app.tasks.FileCopyTask;
import app.util.MimeTypes;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;

import com.google.android.gms.internal.ads.im;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StorageActivityCallback implements ChoiceListener, PermissionResultListener, RecordingStateListener, ActivityResultCallback, ItemActionListener {
    // Selects which of the callbacks below this instance performs
    public final int type;
    public final StorageActivity activity;

    public StorageActivityCallback(StorageActivity storageActivity, int i) {
        this.type = i;
        this.activity = storageActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Types 3 and 5 expect an ActivityResult. Every other type casts its argument to Boolean, so
        // a mismatched type throws ClassCastException.
        switch (this.type) {
            // Type 3 handles the picker for importing files. A result that is not RESULT_OK or
            // carries no data is ignored.
            case 3: {
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        LinkedList linkedList = new LinkedList();
                        StorageActivity storageActivity = this.activity;
                        // With multiple selection the URIs arrive in ClipData; otherwise the
                        // single URI is in getData, so the two sources are checked in that order.
                        if (data.getClipData() != null) {
                            ClipData clipData = data.getClipData();
                            int itemCount = clipData.getItemCount();
                            for (int index = 0; index < itemCount; index++) {
                                Uri uri = clipData.getItemAt(index).getUri();
                                if (uri != null) {
                                    try {
                                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so read access
                                        // persists beyond this session. A URI whose permission
                                        // cannot be taken is dropped silently. Example: picking
                                        // three files where one throws leaves two URIs, and only
                                        // those two are copied.
                                        storageActivity.getContentResolver().takePersistableUriPermission(uri, 1);
                                        linkedList.add(uri);
                                    } catch (Exception unused) {
                                    }
                                }
                            }
                        } else {
                            Uri uri = data.getData();
                            if (uri != null) {
                                try {
                                    storageActivity.getContentResolver().takePersistableUriPermission(uri, 1);
                                    linkedList.add(uri);
                                } catch (Exception unused2) {
                                }
                            }
                        }
                        // With nothing left to import, no progress dialog is shown and no task
                        // starts.
                        if (!linkedList.isEmpty()) {
                            storageActivity.dataStore.show();
                            FileImporter fileImporter = new FileImporter(new StorageActivityCallback(storageActivity, 1));
                            File currentFolder = storageActivity.currentFolder;
                            Handler handler = new Handler(Looper.myLooper());
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            // Copies the URIs into the folder open at this moment on a fresh
                            // single-thread executor. The task receives the Handler bound to the
                            // calling thread's Looper, and FileImporter reports to a type 1
                            // instance.
                            executor.execute(new FileCopyTask(fileImporter, linkedList, storageActivity, currentFolder, handler, 1));
                            executor.shutdown();
                        }
                    }
                }
                return;
            }
            case 5: {
                // Type 5 handles the CREATE_DOCUMENT result of an export. FileItemActions stored
                // the file in trashDir before the launch, and it is written to the returned URI,
                // reporting to a type 8 instance.
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    StorageActivity storageActivity = this.activity;
                    storageActivity.dataStore.show();
                    Uri uri = result.getData().getData();
                    new FileImporter(new StorageActivityCallback(storageActivity, 8)).exportToUri(storageActivity, storageActivity.trashDir, uri);
                }
                return;
            }
            default: {
                // Any other type is treated as a permission result. A denial shows a dialog whose
                // buttons go to ActionHandler with code 24.
                Boolean isGranted = (Boolean) obj;
                int defaultValue = StorageActivity.DEFAULT_VALUE;
                boolean booleanValue = isGranted.booleanValue();
                StorageActivity storageActivity = this.activity;
                if (booleanValue) {
                    storageActivity.loadFiles();
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(storageActivity, storageActivity.getString(R.string.permission_missing), storageActivity.getString(R.string.storage_permission_missing_hint), storageActivity.getString(R.string.open_settings), storageActivity.getString(R.string.check_again), true);
                confirmDialog.listener = new ActionHandler(24, storageActivity, confirmDialog);
                confirmDialog.show();
                return;
            }
        }
    }

    /**
     * Receives the outcome of the BiometricPrompt started from onChoice. Codes 0 and -2 both
     * remove the gallery pin and show the pin-off icon, -1 shows a device-locked toast, and any
     * other code changes nothing.
     */
    @Override // app.dialog.RecordingStateListener
    public void onAuthResult(int i) {
        int defaultValue = StorageActivity.DEFAULT_VALUE;
        StorageActivity storageActivity = this.activity;
        if (i == 0) {
            storageActivity.pinPreferences.removePin("gallery");
            storageActivity.pinImageView.setImageResource(R.drawable.ic_pin_off);
        } else if (i == -1) {
            Toast.makeText(storageActivity, storageActivity.getString(R.string.biometric_on_device_locked), 0).show();
        } else if (i == -2) {
            storageActivity.pinPreferences.removePin("gallery");
            storageActivity.pinImageView.setImageResource(R.drawable.ic_pin_off);
        }
    }

    /**
     * Action 0 opens the row's item and action 1 shows its options menu; other actions are
     * ignored. The position indexes adapter.items directly, so it must be within the list.
     */
    @Override // app.adapter.ItemActionListener
    public void onItemAction(View view, int i, int position) {
        StorageActivity storageActivity = this.activity;
        FileItem fileItem = (FileItem) storageActivity.adapter.items.get(position);
        if (i == 0) {
            // Trash is recognised only by the current folder's name, so inside any folder called
            // Trash, at any depth, this dialog replaces opening the file or folder.
            if (storageActivity.currentFolder.isDirectory() && storageActivity.currentFolder.getName().equals("Trash")) {
                ConfirmDialog confirmDialog = new ConfirmDialog(storageActivity, fileItem.name, storageActivity.getString(R.string.file_present_in_trash), storageActivity.getString(R.string.permanent_delete), storageActivity.getString(R.string.recover), true);
                // A type 0 FileItemActions treats choice 1 as recover and choice 0 as permanent
                // delete.
                confirmDialog.listener = new FileItemActions(storageActivity, fileItem, 0);
                confirmDialog.show();
                return;
            }
            File file = fileItem.file;
            if (file.isDirectory()) {
                storageActivity.currentFolder = file;
                storageActivity.loadFiles();
                return;
            }
            // Files open in an outside app through a FileProvider content URI with read permission
            // granted. When no app handles the type, the error is caught and reported with a
            // toast.
            Uri uri = FileProvider.getUriForFile(storageActivity, storageActivity.getPackageName() + ".provider", file);
            String mimeType = MimeTypes.getMimeType(storageActivity, uri);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(1);
            intent.setDataAndType(uri, mimeType);
            try {
                storageActivity.startActivity(intent);
                return;
            } catch (Exception unused) {
                Toast.makeText(storageActivity, storageActivity.getString(R.string.no_app_to_open_file), 0).show();
                return;
            }
        } else if (i != 1) {
            return;
        } else {
            app.popup.OptionsPopup popupMenu = new app.popup.OptionsPopup(storageActivity, view);
            // The folder check comes first, so a folder inside Trash still gets the folder menu.
            // Only files in Trash get the trash menu, and all other files get the ordinary one.
            if (fileItem.file.isDirectory()) {
                popupMenu.inflate(R.menu.menu_folder_options);
                popupMenu.itemClickListener = new FileItemActions(storageActivity, fileItem, 1);
            } else if (storageActivity.currentFolder.isDirectory() && storageActivity.currentFolder.getName().equals("Trash")) {
                popupMenu.inflate(R.menu.menu_trash_file_options);
                popupMenu.itemClickListener = new FileItemActions(storageActivity, fileItem, 2);
            } else {
                popupMenu.inflate(R.menu.menu_file_options);
                popupMenu.itemClickListener = new FileItemActions(storageActivity, fileItem, 3);
            }
            // Shows the popup unless it is already showing
            app.menu.MenuPopup popupHelper = (app.menu.MenuPopup) popupMenu.popupHelper;
            if (!popupHelper.isShowing()) {
                if (popupHelper.anchor == null) {
                    // Showing needs the view given to OptionsPopup as its anchor; without one this
                    // fails at once with IllegalStateException.
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                popupHelper.showPopup(0, 0, false, false);
            }
        }
    }

    @Override // app.result.PermissionResultListener
    public void onResult(boolean z) {
        switch (this.type) {
            case 1:
                StorageActivity storageActivity = this.activity;
                storageActivity.dataStore.dismiss();
                if (z) {
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.all_files_added), 0).show();
                    // This step is skipped when adView is null, and the list below reloads after
                    // an import either way.
                    im ad = storageActivity.adView;
                    if (ad != null) {
                        ad.b(new AdDismissCallback(4, storageActivity));
                        storageActivity.adView.c(storageActivity);
                    }
                } else {
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.error_while_adding_files), 0).show();
                }
                storageActivity.loadFiles();
                return;
            case 4:
                StorageActivity storageActivity2 = this.activity;
                if (z) {
                    storageActivity2.dataStore.dismiss();
                    Toast.makeText(storageActivity2, storageActivity2.getString(R.string.folder_permanently_deleted), 0).show();
                    storageActivity2.loadFiles();
                    return;
                }
                storageActivity2.dataStore.dismiss();
                Toast.makeText(storageActivity2, storageActivity2.getString(R.string.folder_permanently_deleted_error), 0).show();
                storageActivity2.loadFiles();
                return;
            // Unlike the other two branches, the export result does not reload the list.
            default:
                StorageActivity storageActivity3 = this.activity;
                if (z) {
                    storageActivity3.dataStore.dismiss();
                    Toast.makeText(storageActivity3, storageActivity3.getString(R.string.file_exported_success), 0).show();
                    im ad2 = storageActivity3.adView;
                    if (ad2 != null) {
                        ad2.b(new AdDismissCallback(4, storageActivity3));
                        storageActivity3.adView.c(storageActivity3);
                        return;
                    }
                    return;
                }
                storageActivity3.dataStore.dismiss();
                Toast.makeText(storageActivity3, storageActivity3.getString(R.string.file_export_file), 0).show();
                return;
        }
    }

    @Override // app.dialog.ChoiceListener
    public void onChoice(int i) {
        int defaultValue = StorageActivity.DEFAULT_VALUE;
        if (i == 1) {
            StorageActivity storageActivity = this.activity;
            BiometricPrompt passwordResetDialog = new BiometricPrompt(storageActivity, storageActivity.getString(R.string.biometric_reset_password));
            passwordResetDialog.callback = new StorageActivityCallback(storageActivity, 2);
            passwordResetDialog.show();
        }
    }
}
