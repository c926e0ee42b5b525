// Stand-in for AndroidX CallbackToFutureAdapter.Completer (unreachable here): sets the future it was made for.
package completion;

import java.util.concurrent.Executor;

/** Completes one CompleterFuture with a value or an error. */
public class Completer {
    public final CompleterFuture future;

    public Completer(CompleterFuture future) {
        this.future = future;
    }

    /** Returns false when the future was already done. */
    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    /** Runs the listener on the executor if the future ends up cancelled. */
    public void addCancelListener(Runnable listener, Executor executor) {
        future.whenComplete((value, error) -> {
            if (future.isCancelled()) {
                executor.execute(listener);
            }
        });
    }
}
