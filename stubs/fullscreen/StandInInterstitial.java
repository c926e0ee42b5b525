// Stand-in for a loaded Google Mobile Ads interstitial (not served by Maven Central): shows nothing.
package fullscreen;

import android.app.Activity;

import com.google.android.gms.internal.ads.im;

/**
 * The ad FullscreenAdLoader hands out. Showing it shows nothing: it is at once reported dismissed
 * to its callback, so the app drops it as after a real ad is closed.
 */
public final class StandInInterstitial extends im {
    public FullscreenContentCallback callback;

    @Override
    public void b(FullscreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void c(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
