// Stand-in for CameraX CameraXExecutors (unreachable here): a direct and a scheduled executor.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Shared executors. */
public final class ExecutorProvider {
    private static ScheduledExecutorService scheduled;

    /** Runs each task on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }

    /** One shared single-thread scheduler, made on first use. */
    public static synchronized ScheduledExecutorService scheduledExecutor() {
        if (scheduled == null) {
            scheduled = Executors.newSingleThreadScheduledExecutor();
        }
        return scheduled;
    }
}
