// Stand-in for the UMP consent store (unreachable here): holds its preferences.
package consent;

import android.content.SharedPreferences;

/** Stored consent values. */
public class ConsentStore {
    public SharedPreferences preferences;
}
