// Stand-in for Firebase Crashlytics CrashlyticsCore (unreachable here).
package crashlytics;

/** Holds the controller. */
public class CrashlyticsCore {
    public CrashlyticsController controller;
}
