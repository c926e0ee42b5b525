// Stand-in for a Firebase direct executor (unreachable here).
package concurrent;

import java.util.concurrent.Executor;

/** Runs tasks on the calling thread. */
public class SimpleExecutor implements Executor {
    public SimpleExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
