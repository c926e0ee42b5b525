package app.ui.listeners;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import app.confirm.ConfirmDialog;
import app.dialog.ProfileProviderWrapper;
import app.ui.ActionHandler;

import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;

/**
 * Clicks on the storage screen, by kind: 0 pin icon, 1 new-folder card, 2 add-files card, 3 back
 * arrow.
 */
public final class StorageClickHandler implements View.OnClickListener {
    public final int kind;
    public final StorageActivity activity;

    public StorageClickHandler(StorageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // A set "gallery" PIN is removed after a confirmation and the device check
                // (StorageActivityCallback); otherwise the PIN dialog sets one (ActionHandler 23).
                if (activity.pinPreferences.preferences.contains("gallery")) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity, activity.getString(R.string.hidden_gallery),
                            activity.getString(R.string.remove_pin_hint), activity.getString(R.string.cancel), activity.getString(R.string.remove), true);
                    confirmDialog.listener = new StorageActivityCallback(activity, 0);
                    confirmDialog.show();
                } else {
                    ProfileProviderWrapper pinDialog = new ProfileProviderWrapper(activity, activity.getString(R.string.hidden_gallery),
                            activity.getString(R.string.set_pin_hint), R.drawable.ic_gallery);
                    pinDialog.store = new ActionHandler(23, activity, pinDialog);
                    pinDialog.show();
                }
                return;
            }
            case 1: {
                // The PIN dialog asks for the folder name, so its field takes any text here;
                // ActionHandler 25 creates the folder in the current one.
                ProfileProviderWrapper nameDialog = new ProfileProviderWrapper(activity, activity.getString(R.string.new_folder),
                        activity.getString(R.string.new_folder_hint), R.drawable.ic_folder);
                ((TextView) nameDialog.secondary).setInputType(InputType.TYPE_CLASS_TEXT);
                ((TextView) nameDialog.secondary).setHint(R.string.folder_name);
                nameDialog.store = new ActionHandler(25, activity, nameDialog);
                nameDialog.show();
                return;
            }
            case 2: {
                // Any number of documents of any type; the result goes to StorageActivityCallback 3.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                activity.galleryLauncher.launch(intent);
                return;
            }
            default: {
                // Up one folder until the folder the screen opened with, then leave.
                if (activity.currentFolder.equals(activity.rootFolder)) {
                    activity.finish();
                } else {
                    activity.currentFolder = activity.currentFolder.getParentFile();
                    activity.loadFiles();
                }
            }
        }
    }
}
