// Stand-in for AndroidX CallbackToFutureAdapter.Completer under a third name (unreachable here).
package app.concurrent;

import completion.CompleterFuture;

/** The same completer as completion.Completer, under the name SessionCallbacks uses. */
public class Completer extends completion.Completer {
    public Completer(CompleterFuture future) {
        super(future);
    }
}
