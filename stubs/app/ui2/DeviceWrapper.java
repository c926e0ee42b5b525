// Stand-in for CameraX CameraDeviceCompat (unreachable here).
package app.ui2;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;

import app.capture.DeviceImpl;

/** Wraps a device; impl does the work. */
public class DeviceWrapper {
    public final Object impl;

    public DeviceWrapper(CameraDevice device, Handler handler) {
        this.impl = new DeviceImpl(device, handler);
    }
}
