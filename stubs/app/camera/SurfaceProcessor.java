// Stand-in for CameraX DefaultSurfaceProcessor (unreachable here): the fields TaskRunnable and SurfaceReleaser use.
package app.camera;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import com.google.android.gms.internal.ads.l10;

import java.util.HashMap;
import java.util.Map;

import executors.CameraExecutor;

/** A GL surface processor. */
public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    /** Surfaces handed out and not yet given back. */
    public int pendingCount;
    public l10 frameSource;
    public CameraExecutor cameraInfo;
    public Handler frameListener;
    public final Map<Object, Surface> surfaces = new HashMap<>();
    public boolean released;
    public int frameCount;

    /** Once nothing is pending, drops the outputs and marks the processor released. */
    public void maybeRelease() {
        if (pendingCount == 0) {
            surfaces.clear();
            released = true;
        }
    }

    /** Counts the frame; the stand-in draws nothing. */
    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        frameCount++;
    }
}
