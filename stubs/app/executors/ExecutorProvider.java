// Stand-in for CameraX CameraXExecutors under a second name (unreachable here).
package app.executors;

import java.util.concurrent.Executor;

/** Shared executors. */
public final class ExecutorProvider {
    /** Runs each task on the calling thread. */
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
