// Stand-in for Firebase Crashlytics MetaDataStore (unreachable here): keeps written values in memory.
package app.storage;

import java.util.HashMap;
import java.util.Map;

/** Per-session user ids and key maps. */
public class MetadataWriter {
    public final Map<String, String> userIds = new HashMap<>();
    public final Map<String, Map> keys = new HashMap<>();

    public void writeValue(String sessionId, String userId) {
        userIds.put(sessionId, userId);
    }

    /** internal tells internal keys from custom keys; both are kept under the session here. */
    public void writeValues(String sessionId, Map values, boolean internal) {
        keys.put(sessionId, values);
    }
}
