// Stand-in for AndroidX CallbackToFutureAdapter's SafeFuture (unreachable here): a future set by its Completer.
package completion;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import listenable.ObservableFuture;

/** A plain settable future; its Completer (or the code holding it) completes it. */
public class CompleterFuture extends CompletableFuture<Object> implements ObservableFuture {

    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, error) -> executor.execute(listener));
    }
}
