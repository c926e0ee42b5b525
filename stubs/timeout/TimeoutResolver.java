// Stand-in for a camera2 timeout resolver (unreachable here).
package timeout;

import camera2.CaptureTimeoutRunner;
import completion.Completer;
import completion.FutureResolver;

/** Keeps the completer of a step that has a timeout. */
public final class TimeoutResolver implements FutureResolver {
    public final CaptureTimeoutRunner runner;
    public final long timeoutMillis;
    public Completer completer;

    public TimeoutResolver(CaptureTimeoutRunner runner, long timeoutMillis) {
        this.runner = runner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object attach(Completer completer) {
        this.completer = completer;
        return "timeout " + timeoutMillis + " ms";
    }
}
