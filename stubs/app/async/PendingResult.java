// Stand-in for Guava ListenableFuture under a second name (unreachable here): a settable future.
package app.async;

import completion.CompleterFuture;

/** A future whose outcome is set by its maker. */
public class PendingResult extends CompleterFuture {
}
