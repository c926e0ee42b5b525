/*
 * Holds the views and state of a three-option duration picker: click listeners write selectedIndex
 * and then call refreshColors, which paints the chosen card purple with white text and the other
 * two light grey with black text. The same object also carries the dialog to dismiss, the
 * preference store that receives the confirmed index and the callback told when the dialog closes.
 */
package app.dialog;

import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.VoiceActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.base.AppDialog;

import app.ui.listeners.VoiceActionCallbacks;

import prefs.PreferenceStore;

public final class DurationPickerController {
    public AppDialog dialog;
    public VoiceActivity activity;
    /**
     * 0, 1 or 2 for the first, second or third card; saved under the "duration" key when the
     * selection is confirmed.
     */
    public int selectedIndex;
    public MaterialCardView cardOne;
    public MaterialTextView labelOne;
    public MaterialCardView cardTwo;
    public MaterialTextView labelTwo;
    public MaterialCardView cardThree;
    public MaterialTextView labelThree;
    public PreferenceStore preferences;
    public VoiceActionCallbacks callback;

    /** Highlights the card and label of the selected duration. */
    public final void refreshColors() {
        VoiceActivity activity = this.activity;
        MaterialCardView one = this.cardOne;
        // Each card and label is checked against the index on its own, so index 1 gives card two
        // purple_700 with a white label and cards one and three light_grey with black labels; an
        // index outside 0 to 2 leaves all three unhighlighted.
        if (this.selectedIndex == 0) {
            one.setCardBackgroundColor(activity.getColor(R.color.purple_700));
        } else {
            one.setCardBackgroundColor(activity.getColor(R.color.light_grey));
        }
        MaterialCardView two = this.cardTwo;
        if (this.selectedIndex == 1) {
            two.setCardBackgroundColor(activity.getColor(R.color.purple_700));
        } else {
            two.setCardBackgroundColor(activity.getColor(R.color.light_grey));
        }
        MaterialCardView three = this.cardThree;
        if (this.selectedIndex == 2) {
            three.setCardBackgroundColor(activity.getColor(R.color.purple_700));
        } else {
            three.setCardBackgroundColor(activity.getColor(R.color.light_grey));
        }
        MaterialTextView labelOne = this.labelOne;
        if (this.selectedIndex == 0) {
            labelOne.setTextColor(activity.getColor(R.color.white));
        } else {
            labelOne.setTextColor(activity.getColor(R.color.black));
        }
        MaterialTextView labelTwo = this.labelTwo;
        if (this.selectedIndex == 1) {
            labelTwo.setTextColor(activity.getColor(R.color.white));
        } else {
            labelTwo.setTextColor(activity.getColor(R.color.black));
        }
        MaterialTextView labelThree = this.labelThree;
        if (this.selectedIndex == 2) {
            labelThree.setTextColor(activity.getColor(R.color.white));
        } else {
            labelThree.setTextColor(activity.getColor(R.color.black));
        }
    }
}
