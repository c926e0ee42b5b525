// Stand-in for a camera2 capture-session callback wrapper (unreachable here).
package capture;

import android.hardware.camera2.CameraCaptureSession;

/** Holds the wrapped callback. */
public class SessionCallbackWrapper {
    public CameraCaptureSession.StateCallback callback;
}
