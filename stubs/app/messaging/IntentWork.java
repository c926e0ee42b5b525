// Stand-in for Firebase Messaging's bound-intent request (unreachable here).
package app.messaging;

import android.content.Intent;

/** An intent and the completion to finish when it is done. */
public class IntentWork {
    public Intent intent;
    public final Completion completion = new Completion();

    /** Finished once with a result. */
    public static final class Completion {
        public Object result;
        public boolean finished;

        public void finish(Object result) {
            this.result = result;
            this.finished = true;
        }
    }
}
