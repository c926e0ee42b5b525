// Stand-in for Firebase Crashlytics KeysMap (unreachable here): custom keys in memory.
package common;

import java.util.HashMap;
import java.util.Map;

/** Custom key/value pairs. */
public class KeysMap {
    public final Map<String, String> values = new HashMap<>();

    /** Throws IllegalArgumentException for a null key. */
    public void setKey(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        values.put(key, value);
    }
}
