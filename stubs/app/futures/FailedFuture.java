// Stand-in for Guava's immediate failed future under an R8-merged name (unreachable here).
package app.futures;

import app.async.PendingResult;

/** Done from the start with the given error; kind 1. */
public final class FailedFuture extends PendingResult {
    public final int kind;

    public FailedFuture(int kind, Throwable error) {
        this.kind = kind;
        completeExceptionally(error);
    }
}
