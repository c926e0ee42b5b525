// Stand-in for CameraX/Guava Futures helpers (unreachable here): callbacks, non-cancelling wrappers, propagation.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import completion.Completer;
import completion.CompleterFuture;
import listenable.ObservableFuture;

/** Static future helpers. */
public final class FutureUtils {

    /** What addCallback calls once the future is done. */
    public interface Callback {
        void onSuccess(Object value);

        void onFailure(Throwable error);
    }

    /**
     * Once the future is done, hands its outcome on the executor to the callback when the callback
     * is a {@link Callback}; other callback objects get nothing.
     */
    public static void addCallback(Object future, Object callback, Executor executor) {
        ObservableFuture source = (ObservableFuture) future;
        source.addListener(() -> {
            if (!(callback instanceof Callback)) {
                return;
            }
            try {
                ((Callback) callback).onSuccess(source.get());
            } catch (ExecutionException e) {
                ((Callback) callback).onFailure(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                ((Callback) callback).onFailure(e);
            }
        }, executor);
    }

    /** A future with the same outcome whose cancellation does not reach the source. */
    public static ObservableFuture nonCancellable(ObservableFuture future) {
        CompleterFuture result = new CompleterFuture();
        propagate(future, new Completer(result));
        return result;
    }

    /** Same as nonCancellable, under the name MobileAdsInitializer uses. */
    public static ObservableFuture wrapNonCancellable(Object future) {
        return nonCancellable((ObservableFuture) future);
    }

    /** Sets the completer from the future's outcome once it is done; a cancelled future cancels. */
    public static void propagate(ObservableFuture future, Completer completer) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException e) {
                completer.future.cancel(false);
            } catch (InterruptedException e) {
                completer.setException(e);
            }
        }, Runnable::run);
    }

    /** A future that is already done with the value; the caller picks its static type. */
    @SuppressWarnings("unchecked")
    public static <T> T immediate(Object value) {
        CompleterFuture result = new CompleterFuture();
        result.complete(value);
        return (T) result;
    }
}
