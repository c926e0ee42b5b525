// Stand-in for AndroidX FragmentManager.isLoggingEnabled (unreachable here).
package app.fragment;

import android.util.Log;

/** Fragment logging switch. */
public final class FragmentLog {
    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
