// Stand-in for CameraX EncoderCallback (unreachable here).
package app.recording;

/** Receives an encoder's events. */
public interface ErrorCallback {
    void onError(FailureResult error);

    /** The encoder has stopped; CallbackRunnable kind 1 reports it. Nothing to do by default. */
    default void onEncodeStop() {
    }
}
