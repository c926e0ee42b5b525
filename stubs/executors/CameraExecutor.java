// Stand-in for CameraX CameraExecutor (unreachable here): runs tasks on the calling thread.
package executors;

import java.util.concurrent.Executor;

/** The camera's executor. */
public class CameraExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
