// Stand-in for CameraX DualSurfaceProcessor (unreachable here): its released flag and GL renderer.
package rendering;

import camera.ProfileCriteria;

/** A GL effect processor. */
public class EffectProcessor {
    public boolean released;
    public final Renderer renderer = new Renderer();

    /** The processor's GL renderer. */
    public static final class Renderer {
        public ProfileCriteria criteria;

        /** Keeps the dynamic range the renderer is set up for. */
        public void init(ProfileCriteria criteria) {
            this.criteria = criteria;
        }
    }
}
