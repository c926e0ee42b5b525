/*
 * Reports the result of saving a note back to the consent form controller's views. On success it
 * closes the web view holder, closes the progress dialog kept in the controller's context field,
 * asks the notes callback to refresh and shows a success toast; on failure it closes only the
 * holder and shows an error toast. Kind 0 and every other kind run identical code, so kind does
 * not change the outcome.
 */
package app.dialog;

import android.content.Context;
import android.widget.Toast;

import obvevio.apps.calculatoractions.R;

import app.ui2.DelegatingHolder;

import app.ui.listeners.NotesCallback;

import app.consent.ConsentFormController;

import dialog.ProgressDialog;

import app.result.PermissionResultListener;

public final class SaveResultCallback implements PermissionResultListener {
    public final int kind;
    public final Context context;
    public final ConsentFormController owner;

    public SaveResultCallback(ConsentFormController owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onResult(boolean success) {
        switch (this.kind) {
            default:
                ConsentFormController controller = this.owner;
                // webViewHolder, context and signalsCollector are read through casts, so they must
                // hold a DelegatingHolder, a ProgressDialog and a NotesCallback.
                DelegatingHolder holder = (DelegatingHolder) controller.webViewHolder;
                Context c = this.context;
                if (success) {
                    holder.dismiss();
                    // Errors from dismissing the progress dialog are ignored so the refresh and
                    // toast still happen.
                    try {
                        ((ProgressDialog) controller.context).dismiss();
                    } catch (Exception ignored) {
                    }
                    ((NotesCallback) controller.signalsCollector).refreshAfter(true);
                    Toast.makeText(c, c.getString(R.string.note_saving_success), Toast.LENGTH_SHORT).show();
                } else {
                    holder.dismiss();
                    Toast.makeText(c, c.getString(R.string.note_saving_error), Toast.LENGTH_SHORT).show();
                }
                break;
            // Same steps as the default branch.
            case 0:
                controller = this.owner;
                holder = (DelegatingHolder) controller.webViewHolder;
                c = this.context;
                if (success) {
                    holder.dismiss();
                    try {
                        ((ProgressDialog) controller.context).dismiss();
                    } catch (Exception ignored) {
                    }
                    ((NotesCallback) controller.signalsCollector).refreshAfter(true);
                    Toast.makeText(c, c.getString(R.string.note_saving_success), Toast.LENGTH_SHORT).show();
                } else {
                    holder.dismiss();
                    Toast.makeText(c, c.getString(R.string.note_saving_error), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
