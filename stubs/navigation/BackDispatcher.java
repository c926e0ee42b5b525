// Stand-in for AndroidX OnBackPressedDispatcher (not served by Maven Central).
package navigation;

import android.app.Activity;

import java.util.ArrayList;

import app.ui.listeners.ListenerHolder;

/**
 * Runs the last added enabled callback on system back (CompatActivity.onBackPressed calls
 * onBackPressed here); with none, the activity finishes.
 */
public final class BackDispatcher {
    public final Activity activity;
    public final ArrayList<ListenerHolder> callbacks = new ArrayList<>();

    public BackDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void addCallback(ListenerHolder callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            ListenerHolder callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return;
            }
        }
        activity.finish();
    }
}
