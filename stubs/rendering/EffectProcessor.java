// Stand-in for CameraX DualSurfaceProcessor (unreachable here): its released flag and GL renderer.
package rendering;

import processing.SurfaceProcessor;

/** A GL effect processor. */
public class EffectProcessor {
    public boolean released;
    /** The same renderer as SurfaceProcessor's. */
    public final SurfaceProcessor.Renderer renderer = new SurfaceProcessor.Renderer();
}
