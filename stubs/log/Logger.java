// Stand-in for CameraX Logger under a second name (unreachable here): writes to android.util.Log.
package log;

import android.util.Log;

/** Tagged log lines. */
public final class Logger {
    public static void log(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
