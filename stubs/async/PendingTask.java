// Stand-in for Play services Task (unreachable here).
package async;

import java.util.concurrent.Executor;

/** A pending result. */
public class PendingTask {
    /** The task that follows this one; nothing is run here. */
    public PendingTask continueWith(Executor executor, Object continuation) {
        return this;
    }
}
