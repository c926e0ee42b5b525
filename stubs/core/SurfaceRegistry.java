// Stand-in for CameraX SessionConfig.Builder (unreachable here): the surface lists TaskRunner kind 18 edits.
package core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The capture builder's list and the pending set. */
public class SurfaceRegistry {
    public final Builder builder = new Builder();
    public final Set pendingSurfaces = new HashSet();

    /** The capture builder's own list. */
    public static final class Builder {
        public final List surfaces = new ArrayList();
    }
}
