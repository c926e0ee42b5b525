// Stand-in for Firebase Analytics AnalyticsConnector.AnalyticsConnectorListener (unreachable here).
package app.ui2;

import android.os.Bundle;

/** Told about each logged analytics event. */
public interface EventListener {
    void onEvent(long timestampMillis, Bundle params, String origin, String name);
}
