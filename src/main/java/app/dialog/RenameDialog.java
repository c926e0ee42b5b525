package app.dialog;

import android.app.Activity;

/**
 * The rename dialog of Storage: a ProfileProviderWrapper kind 2 built once, whose OK and cancel
 * report to listener (the name, or null).
 */
public final class RenameDialog {
    public final ProfileProviderWrapper wrapper;
    public OnStringSelected listener;

    public RenameDialog(Activity activity, String name) {
        this.wrapper = new ProfileProviderWrapper(activity, name);
    }

    public void show() {
        wrapper.store = listener;
        wrapper.show();
    }
}
