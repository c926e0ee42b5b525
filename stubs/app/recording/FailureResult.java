// Stand-in for CameraX EncodeException (unreachable here).
package app.recording;

/** An encoder failure with its message and cause. */
public class FailureResult extends Exception {
    public FailureResult(String message, Throwable cause) {
        super(message, cause);
    }
}
