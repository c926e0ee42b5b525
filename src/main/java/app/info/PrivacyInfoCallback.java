package app.info;

import app.dialog.ChoiceListener;

/**
 * Choice listener of the browser's privacy-info dialog (kind 3). The dialog has a single OK
 * button and has already closed itself, so no choice needs any further action.
 */
public final class PrivacyInfoCallback implements ChoiceListener {
    public final int kind;

    public PrivacyInfoCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChoice(int choice) {
    }
}
