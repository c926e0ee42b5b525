// Stand-in for a CameraX encoder-callback runnable under an R8-merged name (unreachable here).
package app.recording;

/** kind 1: tells the callback that encoding stopped. */
public final class CallbackRunnable implements Runnable {
    public final ErrorCallback callback;
    public final int kind;

    public CallbackRunnable(ErrorCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 1 is created.
        callback.onEncodeStop();
    }
}
