// Stand-in for a CameraX capture session (unreachable here).
package app.camera;

/** A session that can be closed. */
public class CaptureSession {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
