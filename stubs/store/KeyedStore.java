// Stand-in for AndroidX SavedStateHandle (merged with a GMA session store; unreachable here).
package store;

import java.util.LinkedHashMap;

/** Saved values, tracked flows and state providers, by key. */
public class KeyedStore {
    public LinkedHashMap tracked = new LinkedHashMap();
    public LinkedHashMap providers = new LinkedHashMap();
    public LinkedHashMap values = new LinkedHashMap();

    /** Stores the value under the key. */
    public void put(Object value, String key) {
        values.put(key, value);
    }

    /** Starts tracking a session id. */
    public static void startSession(KeyedStore store, String sessionId) {
        store.tracked.put(sessionId, null);
    }
}
