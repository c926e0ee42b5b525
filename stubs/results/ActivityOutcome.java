// Stand-in for AndroidX ActivityResult (unreachable here).
package results;

import android.content.Intent;

/** Result code and data of an activity. */
public class ActivityOutcome {
    public int resultCode;
    public Intent data;
}
