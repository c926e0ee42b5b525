// Stand-in for CameraX ImmediateSurface (unreachable here): wraps a ready surface.
package cameraimpl;

import android.view.Surface;

import camerabase.DeferredSurface;

/** A deferred surface that is ready at once. */
public class FixedSurface extends DeferredSurface {
    public final Surface surface;

    public FixedSurface(Surface surface) {
        this.surface = surface;
    }
}
