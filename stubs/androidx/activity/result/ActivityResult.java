// Stand-in for AndroidX ActivityResult (not served by Maven Central).
package androidx.activity.result;

import android.content.Intent;

/** Result code and data of an activity started for a result. */
public final class ActivityResult {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
