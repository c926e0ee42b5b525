// Stand-in for a Play services direct executor (unreachable here).
package rpc;

import java.util.concurrent.Executor;

/** Runs tasks on the calling thread. */
public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
