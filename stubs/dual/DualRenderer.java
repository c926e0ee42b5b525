// Stand-in for CameraX DualSurfaceProcessor's GL renderer (unreachable here).
package dual;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Its output surfaces, GL state and texture ids. */
public class DualRenderer {
    public final List<Surface> outputSurfaces = new ArrayList<>();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public Thread glThread;
    public int primaryTextureId;
    public int secondaryTextureId;

    public void addOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }
}
