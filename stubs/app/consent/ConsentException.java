// Stand-in for the UMP internal form error (unreachable here).
package app.consent;

import android.util.Log;

/** A consent error with a code. */
public class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, Throwable cause, String message) {
        super(message, cause);
        this.code = code;
    }

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** Logs the error. */
    public void report() {
        Log.w("UserMessagingPlatform", getMessage(), getCause());
    }
}
