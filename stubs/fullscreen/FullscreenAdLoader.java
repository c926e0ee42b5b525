// Stand-in for the Google Mobile Ads InterstitialAd.load (not served by Maven Central): no network, always loads.
package fullscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.RequestSpec;

/** Loads interstitials: every request gets a StandInInterstitial. */
public final class FullscreenAdLoader {
    /** Hands a new stand-in ad to callback.onAdLoaded, posted on the main looper like the SDK's answer. */
    public static void load(Context context, String adUnitId, RequestSpec request, FullscreenAdCallback callback) {
        StandInInterstitial ad = new StandInInterstitial();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }
}
