// Stand-in for CameraX Logger (unreachable here).
package app.logging;

import android.util.Log;

/** Logging helpers. */
public final class Logger {
    public static boolean isEnabled(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
