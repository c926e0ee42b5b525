package app.ui.listeners;

import app.model.InterstitialCache;

import fullscreen.FullscreenContentCallback;

/**
 * The full-screen callback of a shown interstitial; kind picks whose reference to the ad is
 * dropped once it is gone (dismissed or failed to show), so an ad is shown at most once:
 * 2 Notes, 3 Private calls, 4 Storage (activity.adView, the slots AdLoadCallback fills),
 * 6 the app-wide holder (ad).
 */
public final class AdDismissCallback extends FullscreenContentCallback {
    public final int kind;
    public final Object owner;

    public AdDismissCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        dropAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(Object error) {
        dropAd();
    }

    private void dropAd() {
        if (kind == 6) {
            ((InterstitialCache) owner).ad = null;
        } else {
            AdLoadCallback.store(kind, owner, null);
        }
    }
}
