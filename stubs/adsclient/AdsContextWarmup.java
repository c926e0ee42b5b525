// Stand-in for a Google Mobile Ads context warm-up (not served by Maven Central): does nothing.
package adsclient;

import android.content.Context;

/** Created for its side effect in the SDK; none here. */
public final class AdsContextWarmup {
    public AdsContextWarmup(Context context) {
    }
}
