// Stand-in for the Google Mobile Ads logger (not served by Maven Central): writes to Logcat.
package adslog;

import android.util.Log;

/** The SDK log, tag "Ads". */
public final class AdsLog {
    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void errorWithCause(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
