// Stand-in for AndroidX ActivityResult (not served by Maven Central).
package f;

import android.content.Intent;

/** Result code (X) and data (Y) of an activity started for a result. */
public final class a_2 {
    public final int X;
    public final Intent Y;

    public a_2(int resultCode, Intent data) {
        this.X = resultCode;
        this.Y = data;
    }
}
