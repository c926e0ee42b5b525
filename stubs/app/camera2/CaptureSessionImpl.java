// Stand-in for CameraX SynchronizedCaptureSessionImpl (unreachable here): the fields SessionCallbacks uses.
package app.camera2;

import android.os.Handler;
import android.util.Log;

import java.util.List;

import app.concurrent.Completer;

/** One capture session being opened. */
public class CaptureSessionImpl {
    public final Quirk forceCloseQuirk = new Quirk();
    /** The repository of open and opening sessions. */
    public MobileAdsInitializer repository;
    public final Object lock = new Object();
    public boolean disabled;
    public Handler handler;
    public Object openFuture;
    public List deferrableSurfaces;
    public Completer openCompleter;
    public boolean closed;

    public void log(String message) {
        Log.d("CaptureSession", "[" + this + "] " + message);
    }

    /** Marks the session closed. */
    public void finishClose() {
        closed = true;
    }

    /** Whether the force-close quirk applies on this device. */
    public static final class Quirk {
        public boolean active;
    }
}
