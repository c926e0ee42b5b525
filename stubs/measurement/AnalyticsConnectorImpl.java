// Stand-in for Firebase AnalyticsConnectorImpl (unreachable here): no analytics here.
package measurement;

import android.os.Bundle;

/** Analytics connection; events are dropped. */
public class AnalyticsConnectorImpl implements AnalyticsConnector {
    public void logEvent(String origin, String name, Bundle params) {
    }
}
