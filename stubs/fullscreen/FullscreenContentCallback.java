// Stand-in for the Google Mobile Ads FullScreenContentCallback (not served by Maven Central).
package fullscreen;

/** Told when a shown interstitial goes away; the app's AdDismissCallback extends it. */
public abstract class FullscreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(Object error) {
    }
}
