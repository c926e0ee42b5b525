/*
 * Reacts to three kinds of event on the browser screen by acting on the BrowserActivity it holds.
 * Popup menu clicks open the app's Downloads folder in StorageActivity, wipe the browsing session,
 * or show a privacy notice. A permission result either starts the download or shows a dialog whose
 * buttons are handled by ActionHandler. Any answer passed to onChoice closes the browser.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import app.ui.ActionHandler;
import app.confirm.ConfirmDialog;
import app.dialog.ChoiceListener;
import app.info.PrivacyInfoCallback;
import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;

import java.io.File;

import android.widget.PopupMenu;

public final class BrowserMenuHandler implements ActivityResultCallback, ChoiceListener, PopupMenu.OnMenuItemClickListener {
    public final BrowserActivity activity;

    public BrowserMenuHandler(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    /**
     * The choice index is not examined, so every answer finishes the activity.
     */
    @Override // app.dialog.ChoiceListener
    public final void onChoice(int i) {
        int noFlags = BrowserActivity.NO_FLAGS;
        this.activity.finish();
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        boolean z = false;
        int noFlags = BrowserActivity.NO_FLAGS;
        BrowserActivity browserActivity = this.activity;
        if (item.getItemId() == R.id.downloadsItem) {
            // The folder lives under the app-specific external files directory. mkdirs creates it
            // and any missing parents on first use, so StorageActivity is handed a folder that
            // exists.
            File file = new File(browserActivity.getExternalFilesDir(null), "Downloads");
            if (!file.exists()) {
                file.mkdirs();
            }
            Intent intent = new Intent(browserActivity, StorageActivity.class);
            // File is Serializable, so the folder travels as a Serializable extra under the key
            // currentFolder.
            intent.putExtra("currentFolder", file);
            browserActivity.startActivity(intent);
            z = true;
        } else if (item.getItemId() == R.id.clearAndExitItem) {
            browserActivity.clearSession(true);
            z = true;
        } else if (item.getItemId() == R.id.privacyInfoItem) {
            ConfirmDialog confirmDialog = new ConfirmDialog(browserActivity, browserActivity.getString(R.string.privacy_info), browserActivity.getString(R.string.privacy_info_incognito_browser), null, browserActivity.getString(R.string.ok), true);
            confirmDialog.listener = new PrivacyInfoCallback(3);
            confirmDialog.show();
            z = true;
        }
        // Returns false for any other item id, reporting the click as not handled.
        return z;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast to Boolean, so this callback must be registered for a contract that
        // delivers one, such as a permission request.
        Boolean isGranted = (Boolean) obj;
        int noFlags = BrowserActivity.NO_FLAGS;
        boolean booleanValue = isGranted.booleanValue();
        BrowserActivity browserActivity = this.activity;
        // If granted, the download starts. If denied, the dialog offers opening settings or checking
        // again.
        if (booleanValue) {
            browserActivity.startDownload();
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(browserActivity, browserActivity.getString(R.string.permission_missing), browserActivity.getString(R.string.storage_permission_missing_hint), browserActivity.getString(R.string.open_settings), browserActivity.getString(R.string.check_again), true);
        confirmDialog.listener = new ActionHandler(15, browserActivity, confirmDialog);
        confirmDialog.show();
    }
}
