// Stand-in for AndroidX CallbackToFutureAdapter.Completer under a second name (unreachable here).
package concurrent;

import completion.CompleterFuture;

/** The same completer as completion.Completer, under the name TaskRunnable uses. */
public class Completer extends completion.Completer {
    public Completer(CompleterFuture future) {
        super(future);
    }
}
