// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (not served by Maven Central).
package fullscreen;

import com.google.android.gms.internal.ads.im;

/** Receives the result of FullscreenAdLoader.load; the app's AdLoadCallback extends it. */
public abstract class FullscreenAdCallback {
    public void onAdLoaded(im ad) {
    }

    public void onAdFailedToLoad(Object error) {
    }
}
