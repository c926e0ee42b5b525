// Stand-in for AndroidX CallbackToFutureAdapter.Resolver (unreachable here).
package completion;

/** Starts the work that will complete the given completer; returns a tag for the future. */
public interface FutureResolver {
    Object attach(Completer completer);
}
