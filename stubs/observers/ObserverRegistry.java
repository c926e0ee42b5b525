// Stand-in for a CameraX output-observer registry (unreachable here): stores each dispatched output.
package observers;

import java.util.HashMap;
import java.util.Map;

import processing.SurfaceOutput;

/** Outputs by the key of the entry they were dispatched for. */
public class ObserverRegistry {
    public final Map outputs = new HashMap();

    public void dispatch(SurfaceOutput output, Map.Entry entry) {
        outputs.put(entry.getKey(), output);
    }
}
