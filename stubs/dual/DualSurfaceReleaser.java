// Stand-in for CameraX DualSurfaceProcessor's surface-release callback (unreachable here).
package dual;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import function.ValueConsumer;

/** Once the request lets go of the surface: frees texture and surface and lowers the input count. */
public final class DualSurfaceReleaser implements ValueConsumer {
    public final DualSurfaceProcessor processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public DualSurfaceReleaser(DualSurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.inputSurfaceCount--;
    }
}
