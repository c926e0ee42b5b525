// Stand-in for Firebase EnhancedIntentService (unreachable here).
package intents;

import android.content.Intent;

/** Handles one intent. */
public abstract class IntentHandler {
    public abstract void handle(Intent intent);
}
