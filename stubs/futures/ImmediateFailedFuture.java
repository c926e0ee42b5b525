// Stand-in for CameraX Futures.immediateFailedFuture (unreachable here): a future that is already failed.
package futures;

import completion.CompleterFuture;

/** Done from the start, with the given error. */
public final class ImmediateFailedFuture extends CompleterFuture {
    public final int kind;

    public ImmediateFailedFuture(int kind, Throwable error) {
        this.kind = kind;
        completeExceptionally(error);
    }
}
