/*
 * Reacts to taps in a duration picker dialog according to kind: kinds 1, 2 and 3 select durations
 * 0, 1 and 2 on the shared controller and recolour its cards, kind 0 closes without saving, and
 * any other kind writes the current selection to preferences before closing. Each closing path
 * tells the controller's callback whether the choice was saved.
 */
package app.dialog;

import prefs.PreferenceStore;

public final class DurationDialogClickListener implements android.view.View.OnClickListener {
    public final DurationPickerController controller;
    public final int kind;

    public DurationDialogClickListener(DurationPickerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Kinds 1 to 3 only change the in-memory selection; nothing reaches preferences until the
        // confirming default kind runs.
        switch (this.kind) {
            case 2:
                DurationPickerController controller = this.controller;
                controller.selectedIndex = 1;
                controller.refreshColors();
                return;
            case 3:
                DurationPickerController controller2 = this.controller;
                controller2.selectedIndex = 2;
                controller2.refreshColors();
                return;
            case 1:
                DurationPickerController controller3 = this.controller;
                controller3.selectedIndex = 0;
                controller3.refreshColors();
                return;
            case 0:
                controller = this.controller;
                try {
                    // A failing dismiss is ignored so the callback below still runs.
                    controller.dialog.dismiss();
                } catch (Exception ignored) {
                }
                controller.callback.onDurationDialogClosed(false);
                return;
            default:
                DurationPickerController controller4 = this.controller;
                PreferenceStore preferences = controller4.preferences;
                int durationIndex = controller4.selectedIndex;
                android.content.SharedPreferences.Editor editor = preferences.editor;
                // Stores the selected card index (0 to 2), not a length of time.
                editor.putInt("duration", durationIndex);
                editor.apply();
                try {
                    controller4.dialog.dismiss();
                } catch (Exception ignored2) {
                }
                controller4.callback.onDurationDialogClosed(true);
                return;
        }
    }
}
