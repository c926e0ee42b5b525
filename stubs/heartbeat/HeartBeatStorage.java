// Stand-in for Firebase HeartBeatInfoStorage (unreachable here).
package heartbeat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/** Heartbeat storage; store runs its writes. */
public class HeartBeatStorage {
    public static final String DEFAULT_KEY = "fire-global";
    public ExecutorService store;

    /** Whether a heartbeat is due; none is recorded here. */
    public boolean shouldSend(String key, long timeMillis) {
        return false;
    }

    public String formatDate(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(new Date(timeMillis));
    }
}
