// Stand-in for the UMP form's activity-lifecycle callbacks (unreachable here).
package app.consent;

import android.app.Application;

/** Lifecycle callbacks registered on the application. */
public abstract class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public ApplicationHolder applicationHolder;
}
