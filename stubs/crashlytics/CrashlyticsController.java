// Stand-in for Firebase Crashlytics CrashlyticsController (unreachable here).
package crashlytics;

import android.content.Context;

import app.metadata.PendingValue;

/** The user metadata and the context. */
public class CrashlyticsController {
    public PendingValue userMetadata;
    public Context context;
}
