// Stand-in for Firebase Crashlytics KeysMap under a second name (unreachable here).
package app.storage;

import java.util.HashMap;
import java.util.Map;

/** Key/value pairs. */
public class ValueMap {
    public final Map values = new HashMap();
}
