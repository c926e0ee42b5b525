// Stand-in for AppCompat's saved-state provider (not served by Maven Central): nothing to save.
package app.compat;

import android.app.Activity;

/** Saved-state provider of an activity's AppCompat delegate; the stand-in has no state. */
public final class CompatStateProvider {
    public final Activity activity;

    public CompatStateProvider(Activity activity) {
        this.activity = activity;
    }
}
