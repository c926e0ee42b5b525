// Stand-in for CameraX SurfaceRequest as the processors see it (unreachable here).
package surface;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import function.ValueConsumer;

/** A request for a surface of a given size; stores what it is given. */
public class SurfaceRequest {
    public boolean isSecondary;
    public Size resolution;
    public final Object lock = new Object();
    public Object transformListener;
    public Executor transformExecutor;
    public Surface surface;
    public Executor releaseExecutor;
    public ValueConsumer releaser;
    public Object cancellationExecutor;
    public Object cancellationListener;

    /** Keeps the surface and the consumer to call once the surface is no longer used. */
    public void provideSurface(Surface surface, Executor executor, ValueConsumer releaser) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaser = releaser;
    }

    /** Keeps the listener for a cancelled request. */
    public void addCancellationListener(Object executor, Object listener) {
        this.cancellationExecutor = executor;
        this.cancellationListener = listener;
    }
}
