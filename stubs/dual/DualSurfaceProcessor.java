// Stand-in for CameraX DualSurfaceProcessor (unreachable here): the fields TaskRunnable kinds 3 and 4 use.
package dual;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** A two-input GL processor. */
public class DualSurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public Executor glExecutor;
    public final DualRenderer renderer = new DualRenderer();
    public final Map<Object, Surface> outputSurfaces = new HashMap<>();
    public int inputSurfaceCount;
    public SurfaceTexture primaryTexture;
    public SurfaceTexture secondaryTexture;
    public Handler glHandler;
    public int frameCount;

    /** Counts the frame; the stand-in draws nothing. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        frameCount++;
    }
}
