// Stand-in for AppCompat's OnContextAvailableListener (not served by Maven Central): a no-op.
package app.compat;

import android.app.Activity;

/** Context-available listener of an activity's AppCompat delegate; the stand-in does nothing. */
public final class CompatInitListener {
    public final Activity activity;

    public CompatInitListener(Activity activity) {
        this.activity = activity;
    }
}
