// Stand-in for CameraX SynchronizedCaptureSession (unreachable here): lock, surfaces and opener.
package app.camera2;

import java.util.List;

/** A capture session. */
public class SessionHandle {
    public final Object lock = new Object();
    public List configuredSurfaces;
    public Opener opener = new Opener();

    /** Opens and stops the session. */
    public static class Opener {
        public boolean stopped;

        public void stop() {
            stopped = true;
        }
    }
}
