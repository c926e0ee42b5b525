// Stand-in for CameraX consumers under an R8-merged name (unreachable here).
package consumers;

import app.camera.SurfaceProcessor;
import dual.DualSurfaceProcessor;
import function.ValueConsumer;

/** kind 1 and 2: an output asks to close, so the processor forgets its surface. */
public final class IndexedConsumer implements ValueConsumer {
    public final int kind;
    public final Object owner;
    public final Object output;

    public IndexedConsumer(int kind, Object owner, Object output) {
        this.kind = kind;
        this.owner = owner;
        this.output = output;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                ((SurfaceProcessor) owner).surfaces.remove(output);
                return;
            case 2:
                ((DualSurfaceProcessor) owner).outputSurfaces.remove(output);
                return;
            default:
        }
    }
}
