// Stand-in for CameraX CameraXExecutors (unreachable here).
package executors;

import java.util.concurrent.Executor;

/** Executor helpers. */
public final class ExecutorHelper {
    /** Runs tasks on the calling thread. */
    public static Executor defaultExecutor() {
        return Runnable::run;
    }
}
