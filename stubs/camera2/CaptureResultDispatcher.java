// Stand-in for a camera2 capture-result listener set (unreachable here).
package camera2;

import java.util.HashSet;
import java.util.Set;

/** Callbacks waiting for capture results. */
public class CaptureResultDispatcher {
    public final Set pending = new HashSet();
}
