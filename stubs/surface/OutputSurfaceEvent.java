// Stand-in for a CameraX SurfaceOutput event (unreachable here).
package surface;

import app.camera.SurfaceOutput;

/** The output an event is about. */
public final class OutputSurfaceEvent {
    public final SurfaceOutput output;

    public OutputSurfaceEvent(SurfaceOutput output) {
        this.output = output;
    }
}
