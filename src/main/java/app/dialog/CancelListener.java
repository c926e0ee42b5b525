package app.dialog;

import android.content.DialogInterface;

import app.consent.ConsentFormController;
import app.ui2.DelegatingHolder;

/**
 * Cancel (back or outside touch) listener of the app's input dialogs, by kind. 0 add contact:
 * nothing more. 3 PIN dialog: reports null. 4 note editor: closes the progress dialog of a note
 * still loading. 5 rename dialog: reports null.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;

    public CancelListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 3:
                ((StringResultListener) ((ProfileProviderWrapper) owner).store).onResult(null);
                return;
            case 4:
                ((DelegatingHolder) ((ConsentFormController) owner).webViewHolder).dismiss();
                return;
            case 5:
                ((OnStringSelected) ((ProfileProviderWrapper) owner).store).onSelected(null);
                return;
            default:
                return;
        }
    }
}
