// Stand-in for CameraX/Guava Futures under a second name (unreachable here).
package app.futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import app.async.PendingResult;
import futures.FutureUtils;

/** Static future helpers. */
public final class Futures {

    /** Same as FutureUtils.addCallback. */
    public static void addCallback(Object future, Object callback, Executor executor) {
        FutureUtils.addCallback(future, callback, executor);
    }

    /** A PendingResult with the future's outcome; cancelling it does not reach the source. */
    public static PendingResult wrap(Object future) {
        listenable.ObservableFuture source = (listenable.ObservableFuture) future;
        PendingResult result = new PendingResult();
        source.addListener(() -> {
            try {
                result.complete(source.get());
            } catch (ExecutionException e) {
                result.completeExceptionally(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                result.completeExceptionally(e);
            }
        }, Runnable::run);
        return result;
    }
}
