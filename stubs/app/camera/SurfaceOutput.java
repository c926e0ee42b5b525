// Stand-in for CameraX SurfaceOutput (unreachable here): hands out its surface.
package app.camera;

import android.view.Surface;

import java.util.concurrent.Executor;

/** One output of a processor. */
public class SurfaceOutput {
    public Surface surface;
    public Executor closeExecutor;
    public Object closeListener;

    /** Returns the surface and keeps the listener to call when the output must close. */
    public Surface getSurface(Executor executor, Object closeListener) {
        this.closeExecutor = executor;
        this.closeListener = closeListener;
        return surface;
    }
}
