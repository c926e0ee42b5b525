// Stand-in for CameraX SequentialExecutor (unreachable here): runs tasks one at a time on a delegate.
package concurrency;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Tasks run in order, never two at once. */
public class SequentialExecutor implements Executor {
    public final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (draining) {
                return;
            }
            draining = true;
        }
        delegate.execute(this::drain);
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            next.run();
        }
    }
}
