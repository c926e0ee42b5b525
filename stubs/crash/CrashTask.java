// Stand-in for a Firebase Crashlytics crash-handling task (unreachable here).
package crash;

import app.recording.SettingsSource;

/** Task that records one uncaught exception. */
public class CrashTask {
    public CrashTask(CrashController controller, long timeMillis, Throwable error, Thread thread, SettingsSource settings) {
    }
}
