// Stand-in for Firebase Crashlytics Utils.awaitEvenIfOnMainThread (unreachable here).
package crash;

import async.PendingTask;

/** Waits for a task. */
public final class TaskAwait {
    public static Object await(PendingTask task) throws Exception {
        return null;
    }
}
