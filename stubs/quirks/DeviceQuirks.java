// Stand-in for CameraX video DeviceQuirks (unreachable here): no quirks are loaded.
package quirks;

import java.util.HashMap;
import java.util.Map;

/** The device's quirks, by class. */
public final class DeviceQuirks {
    public static final Quirks quirks = new Quirks();

    /** Quirk instances by class; empty in the stand-in. */
    public static final class Quirks {
        public final Map<Class, Object> loaded = new HashMap<>();

        /** The quirk of that class, or null when the device does not have it. */
        public Object get(Class quirkClass) {
            return loaded.get(quirkClass);
        }
    }
}
