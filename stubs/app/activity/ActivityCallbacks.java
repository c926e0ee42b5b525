// Stand-in for a library activity-callback dispatcher (unreachable here).
package app.activity;

/** Activity callbacks with a runnable to dispatch. */
public class ActivityCallbacks {
    public Runnable action;

    /** Runs the callbacks' action, if any. */
    public static void dispatch(ActivityCallbacks callbacks) {
        if (callbacks.action != null) {
            callbacks.action.run();
        }
    }
}
