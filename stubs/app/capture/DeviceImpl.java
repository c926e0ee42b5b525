// Stand-in for CameraX CameraDeviceCompat's implementation (unreachable here).
package app.capture;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import app.session.SessionSetup;

/** A camera device and its handler. */
public class DeviceImpl {
    public final CameraDevice device;
    public final Handler handler;
    public SessionSetup requestedSetup;

    public DeviceImpl(CameraDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    /** Keeps the requested session setup; the stand-in opens no session. */
    public void createSession(SessionSetup setup) throws CameraAccessFailure {
        requestedSetup = setup;
    }
}
