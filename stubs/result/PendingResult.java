// Stand-in for a Guava ListenableFuture as used by Google Mobile Ads (unreachable here): a type only.
package result;

/** A pending result. */
public interface PendingResult {
}
