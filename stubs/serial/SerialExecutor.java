// Stand-in for Firebase Crashlytics CrashlyticsWorker (unreachable here): a task chain.
package serial;

import async.PendingTask;

import java.util.concurrent.Executor;

/** Runs tasks one after another by chaining onto tail. */
public class SerialExecutor {
    public final Object lock = new Object();
    public PendingTask tail;
    public Executor executor;
}
