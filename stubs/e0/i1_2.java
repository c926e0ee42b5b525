// Stand-in for CameraX OptionsBundle under an R8 name (unreachable here): a fixed copy of options.
package e0;

import java.util.HashMap;
import java.util.Map;

/** Read-only options. */
public class i1_2 {
    public final Map<c_2, Object> options;

    public i1_2(Map<c_2, Object> options) {
        this.options = options;
    }

    /** A copy of the bundle's current options. */
    public static i1_2 a(e1_2 source) {
        return new i1_2(new HashMap<>(source.options));
    }
}
