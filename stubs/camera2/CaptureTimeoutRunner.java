// Stand-in for a camera2 capture step with a timeout (unreachable here).
package camera2;

/** Holds its timeout. */
public class CaptureTimeoutRunner {
    public long timeout;

    public long timeoutMillis() {
        return timeout;
    }
}
