// Stand-in for the Play Core logger (not served by Maven Central): writes to Logcat under "PlayCore".
package logging;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

/** A tagged logger. */
public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    /** "tag : message", the message formatted with the arguments (appended raw if they do not fit). */
    public static String format(String tag, String format, Object[] args) {
        String message = format;
        if (args != null && args.length > 0) {
            try {
                message = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                message = format + " " + Arrays.toString(args);
            }
        }
        return tag + " : " + message;
    }
}
