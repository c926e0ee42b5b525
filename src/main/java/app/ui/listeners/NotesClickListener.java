/*
 * Dispatches NotesActivity button taps by action code: 0 closes the screen, 1 toggles the notes
 * PIN, and any other code opens the note editor with no file. Toggling checks pinPreferences for a
 * "notes" entry. It then shows either a removal confirmation or the PIN setup dialog backed by
 * ActionHandler code 19.
 */
package app.ui.listeners;

import android.view.View;

import app.confirm.ConfirmDialog;
import app.consent.ConsentFormController;
import app.dialog.ProfileProviderWrapper;
import app.ui.ActionHandler;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.R;

public final class NotesClickListener implements View.OnClickListener {
    public final int action;
    public final NotesActivity activity;

    public NotesClickListener(NotesActivity notesActivity, int i) {

        this.action = i;
        this.activity = notesActivity;
    }


    @Override
    public final void onClick(View view) {

        int i = action;

        NotesActivity notesActivity = activity;

        switch (i) {

            case 0:
                int i2 = notesActivity.DEFAULT_VALUE;
                notesActivity.finish();
                return;
            case 1:
                NotesActivity activity1 = this.activity;

                if (activity1.pinPreferences.preferences.contains("notes")) {

                    ConfirmDialog confirmDialog = new ConfirmDialog(activity1, activity1.getString(R.string.hidden_notes),

                            activity1.getString(R.string.remove_pin_hint), activity1.getString(R.string.cancel), activity1.getString(R.string.remove), true);
                    // NotesCallback has no case for code 7, so its refreshAfter and
                    // onActivityResult take the default paths for this instance.
                    confirmDialog.listener = new NotesCallback(activity1, 7);
                    confirmDialog.show();
                } else {
                    ProfileProviderWrapper profileProviderWrapper = new ProfileProviderWrapper(activity1, activity1.getString(R.string.hidden_notes), activity1.getString(R.string.set_pin_hint), R.drawable.ic_note);
                    profileProviderWrapper.store = new ActionHandler(19, activity1, profileProviderWrapper);
                    profileProviderWrapper.show();
                }

                return;

            default:
                int i3 = notesActivity.DEFAULT_VALUE;
                notesActivity.prepareNoteDialog();
                // A null file is passed because no existing note is opened. With code 8,
                // NotesCallback takes its default refreshAfter path, which reloads the notes and
                // then the ad when given true.
                ConsentFormController consentFormController = new ConsentFormController(notesActivity, null);
                consentFormController.signalsCollector = new NotesCallback(notesActivity, 8);
                consentFormController.showNoteDialog();
                return;
        }



    }

}
