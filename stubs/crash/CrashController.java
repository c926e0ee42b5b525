// Stand-in for Firebase Crashlytics CrashlyticsController (unreachable here): its executors.
package crash;

import serial.SerialExecutor;

/** Crash controller. */
public class CrashController {
    public Executors executors = new Executors();

    /** The Crashlytics worker executors. */
    public static class Executors {
        public SerialExecutor common;
    }
}
