package tasks;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import app.consent.ConsentFormController;
import app.ui2.DelegatingHolder;

import obvevio.apps.calculatoractions.R;

/**
 * Main-thread step posted by a background task. Kind 8 (owner: the note editor
 * ConsentFormController): the note could not be read, so the loading dialog goes away and a toast
 * says so.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object owner;

    public IndexedTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                final ConsentFormController controller = (ConsentFormController) owner;
                ((DelegatingHolder) controller.webViewHolder).dismiss();
                final Context context = ((Dialog) controller.context).getContext();
                Toast.makeText(context, context.getString(R.string.note_reading_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
