// Stand-in for AndroidX CallbackToFutureAdapter.Resolver under a second name (unreachable here).
package app.concurrent;

/** Starts the work that will complete the given completer; returns a tag for the future. */
public interface FutureResolver {
    Object attachCompleter(Completer completer) throws Exception;
}
