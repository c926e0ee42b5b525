// Stand-in for a CameraX surface sink (unreachable here).
package video;

import android.view.Surface;

/** Takes the surface to draw into. */
public interface SurfaceSink {
    void setSurface(Surface surface);
}
