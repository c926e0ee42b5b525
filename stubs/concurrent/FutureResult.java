// Stand-in for a Guava ListenableFuture (unreachable here): a type only.
package concurrent;

/** A future result. */
public class FutureResult {
}
