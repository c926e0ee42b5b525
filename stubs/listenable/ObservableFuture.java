// Stand-in for Guava ListenableFuture (unreachable here): a Future that runs listeners when done.
package listenable;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A Future that also accepts completion listeners. */
public interface ObservableFuture extends Future<Object> {
    /** Runs the listener on the executor once the future is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
