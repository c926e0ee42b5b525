package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.ChoiceListener;
import androidx.activity.result.ActivityResultCallback;
import obvevio.apps.calculatoractions.MainActivity;
import themes.ThemeColors;

/**
 * The calculator's callbacks, by kind: 0 purchase listener, 1 notification-permission result,
 * 2 remove-master-PIN dialog, 4 next-step dialog after the master PIN is set, 5 mandatory update
 * dialog, 6 optional update dialog. Dialog choices: 1 is the positive button, 0 the negative one,
 * -1 a cancel.
 */
public final class MainActionCallback implements ActivityResultCallback, ChoiceListener {
    public final MainActivity activity;
    public final int kind;

    public MainActionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Kind 1: whatever the answer, the keypad gets its listeners now.
     */
    @Override
    public void onActivityResult(Object result) {
        activity.setupClickListeners();
    }

    @Override
    public void onChoice(int choice) {
        MainActivity mainActivity = activity;
        switch (kind) {
            case 2:
                // "Yes": forget the master PIN; the ± key pulses again until a new one is set.
                if (choice == 1) {
                    mainActivity.settingsStore.removePin("hidden_tools");
                    mainActivity.themeAnimator.start();
                }
                return;
            case 4: {
                // The master PIN is set: stop the ± pulse and give the key its theme colours back.
                mainActivity.themeAnimator.cancel();
                ThemeColors theme = mainActivity.themeCatalog.findTheme(mainActivity.currentThemeName);
                mainActivity.symbolPlusMinusCardView.setCardBackgroundColor(theme.symbolBackgroundColor);
                mainActivity.symbolPlusMinusTextView.setTextColor(theme.symbolTextColor);
                return;
            }
            case 5:
                // Mandatory update: the calculator closes whatever the choice.
                if (choice == 1) {
                    openStore();
                }
                mainActivity.finish();
                return;
            case 6:
                if (choice == 1) {
                    openStore();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Kind 0: the purchase is owned, so the "pro" card and the banner go away.
     */
    public void checkLockAuth() {
        activity.proVersionCardView.setVisibility(View.GONE);
        activity.adView.setVisibility(View.GONE);
    }

    private void openStore() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
