// Stand-in for CameraX SessionConfig.CloseableErrorListener (unreachable here).
package camerabase;

import cameraimpl.SessionErrorCallback;

/** Error listener that can be detached from its callback. */
public class ErrorListenerHandle {
    public SessionErrorCallback callback;

    public ErrorListenerHandle(SessionErrorCallback callback) {
        this.callback = callback;
    }

    public void detach() {
        callback = null;
    }
}
