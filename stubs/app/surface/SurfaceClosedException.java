// Stand-in for CameraX DeferrableSurface.SurfaceClosedException (unreachable here).
package app.surface;

/** The surface was closed. */
public class SurfaceClosedException extends Exception {
    public SurfaceClosedException(String message) {
        super(message);
    }
}
