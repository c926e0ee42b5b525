/*
 * Handles long presses for MainActivity. Action 0 resets previousExpression, expression and
 * resultText as the clear key does, and any other action manages the hidden-tools PIN. When a
 * "hidden_tools" entry is stored in settingsStore, the user is offered its removal; otherwise the
 * setup dialog is shown. Both branches return true, so the press is consumed.
 */
package app.ui.listeners;

import android.view.View;

import app.confirm.ConfirmDialog;
import app.dialog.ProfileProviderWrapper;
import app.ui.ActionHandler;
import obvevio.apps.calculatoractions.MainActivity;
import obvevio.apps.calculatoractions.R;

public final class CalculatorLongClickListener implements View.OnLongClickListener {

    public final int action;
    public final MainActivity activity;

    public CalculatorLongClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {

        int i = action;

        MainActivity mainActivity = activity;

        switch (i) {
            case 0:
                int i2 = mainActivity.DEFAULT_ZERO;
                mainActivity.previousExpression = "";
                mainActivity.expression = "";
                mainActivity.resultText = "";
                mainActivity.updateResult();
                mainActivity.refreshDisplay();
                return true;
            default:
                // Removal goes through a confirm dialog whose listener is MainActionCallback with
                // code 2. Setup uses the same PIN dialog and ActionHandler code 17 as the
                // calculator's sign key.
                if (mainActivity.settingsStore.preferences.contains("hidden_tools")) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mainActivity, mainActivity.getString(R.string.hidden_tools), mainActivity.getString(R.string.remove_main_pin_hint), mainActivity.getString(R.string.no), mainActivity.getString(R.string.yes), true);
                    confirmDialog.listener = new MainActionCallback(mainActivity, 2);
                    confirmDialog.show();
                } else {
                    ProfileProviderWrapper wrapper = new ProfileProviderWrapper(mainActivity, mainActivity.getString(R.string.hidden_tools), mainActivity.getString(R.string.set_main_pin_hint), R.drawable.ic_pin);
                    wrapper.store = new ActionHandler(17, mainActivity, wrapper);
                    wrapper.show();
                }
                return true;
        }


    }
}
