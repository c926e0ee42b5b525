package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.consent.ConsentFormController;
import app.dialog.AddContactForm;
import app.dialog.ProfileProviderWrapper;
import app.dialog.StringResultListener;
import themepicker.ThemeViewHolder;

/**
 * The app's merged click listener, by kind.
 * 1, 2: back arrow of the themes and modules screens, finish. 7: a theme cell, reports its
 * position to the adapter's callback. 8: add-contact cancel. 9: PIN dialog cancel, reports null.
 * 11: note editor cancel. 12: rename dialog cancel.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: {
                ThemeViewHolder holder = (ThemeViewHolder) owner;
                holder.adapter.callback.onIndex(holder.getBindingAdapterPosition());
                return;
            }
            case 8:
                ((AddContactForm) owner).dialog.dismiss();
                return;
            case 9: {
                ProfileProviderWrapper wrapper = (ProfileProviderWrapper) owner;
                ((Dialog) wrapper.primary).dismiss();
                ((StringResultListener) wrapper.store).onResult(null);
                return;
            }
            case 11:
                ((Dialog) ((ConsentFormController) owner).context).dismiss();
                return;
            case 12:
                ((Dialog) ((ProfileProviderWrapper) owner).primary).dismiss();
                return;
            default:
                ((Activity) owner).finish();
                return;
        }
    }
}
