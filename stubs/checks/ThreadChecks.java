// Stand-in for Firebase Crashlytics thread checks (unreachable here).
package checks;

import android.os.Looper;

/** Thread assertions. */
public final class ThreadChecks {
    /** Throws when called on the main thread. */
    public static void assertBackground() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }
}
