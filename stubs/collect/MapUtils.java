// Stand-in for Kotlin MapsKt.toMap (unreachable here): copies a map.
package collect;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map helpers. */
public final class MapUtils {
    /** A copy that keeps the entry order. */
    public static Map copy(LinkedHashMap map) {
        return new LinkedHashMap(map);
    }
}
