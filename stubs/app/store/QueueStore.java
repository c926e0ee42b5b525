// Stand-in for Firebase SharedPreferencesQueue (unreachable here): the fields DispatchRunnable reads.
package app.store;

import android.content.SharedPreferences;

/** A queue of strings saved under one key. items is typed Object: DispatchRunnable reads it two ways. */
public class QueueStore {
    public Object items;
    public SharedPreferences preferences;
    public String key;
    public String separator;
}
