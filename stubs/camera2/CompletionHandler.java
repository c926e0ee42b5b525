// Stand-in for a camera2 completer consumer (unreachable here).
package camera2;

import concurrent.Completer;

/** Starts work that completes the given completer. */
public interface CompletionHandler {
    void handle(Completer completer);
}
