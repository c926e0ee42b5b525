// Stand-in for Firebase Crashlytics analytics event receiver (unreachable here).
package analytics;

import android.os.Bundle;

/** Receives analytics events. */
public interface EventListener {
    void logEvent(Bundle params);
}
