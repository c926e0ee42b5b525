// Stand-in for CameraX DefaultSurfaceProcessor (unreachable here): its released flag and GL renderer.
package processing;

import camera.ProfileCriteria;

/** A GL surface processor. */
public class SurfaceProcessor {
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
