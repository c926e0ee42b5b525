// Stand-in for CameraX Logger (unreachable here): writes to android.util.Log.
package logging;

import android.util.Log;

/** Tagged log lines. */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
