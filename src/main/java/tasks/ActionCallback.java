package tasks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.confirm.ConfirmDialog;
import app.dialog.ProfileProviderWrapper;
import app.dialog.StringResultListener;
import app.model.PendingModule;
import app.ui.listeners.ModulesBiometricCallback;
import obvevio.apps.calculatoractions.ModulesActivity;
import obvevio.apps.calculatoractions.R;

/**
 * The modules list's callbacks, by kind. 24 is the list's listener: onItemAction gets action 0
 * for a tap on a row (open the module) and 1 for a tap on its PIN icon (remove the PIN after a
 * confirmation and a device check, or set one). 25 receives the PIN typed for row `pending` in
 * `wrapper`'s dialog.
 */
public final class ActionCallback implements StringResultListener {
    public final int kind;
    public final ModulesActivity activity;
    public PendingModule pending;
    public ProfileProviderWrapper wrapper;

    public ActionCallback(int kind, ModulesActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onItemAction(View view, int action, int position) {
        ModulesActivity modulesActivity = activity;
        PendingModule row = (PendingModule) modulesActivity.adapter.items.get(position);
        if (action == 0) {
            modulesActivity.startActivity(new Intent(modulesActivity, row.module.activityClass));
        } else if (row.pinned) {
            ConfirmDialog confirmDialog = new ConfirmDialog(modulesActivity, row.title,
                    modulesActivity.getString(R.string.remove_pin_hint),
                    modulesActivity.getString(R.string.cancel), modulesActivity.getString(R.string.remove), true);
            confirmDialog.listener = new ModulesBiometricCallback(modulesActivity, row);
            confirmDialog.show();
        } else {
            ProfileProviderWrapper dialog = new ProfileProviderWrapper(modulesActivity, row.title,
                    modulesActivity.getString(R.string.set_pin_hint), row.icon);
            ActionCallback callback = new ActionCallback(25, modulesActivity);
            callback.pending = row;
            callback.wrapper = dialog;
            dialog.store = callback;
            dialog.show();
        }
    }

    /**
     * Kind 25: null means cancelled. A PIN already used by another area is refused and the dialog
     * shown again.
     */
    @Override
    public void onResult(String pin) {
        ModulesActivity modulesActivity = activity;
        if (pin == null) {
            return;
        }
        if (modulesActivity.pinPreferences.findByPin(pin) != null) {
            Toast.makeText(modulesActivity, modulesActivity.getString(R.string.pin_already_used), Toast.LENGTH_SHORT).show();
            wrapper.show();
        } else {
            modulesActivity.pinPreferences.putPin(pending.module.name, pin);
            modulesActivity.loadItems();
        }
    }
}
