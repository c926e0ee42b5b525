package com.google.ads.mediation;

import com.google.android.gms.internal.ads.w2_2;

import fullscreen.FullscreenContentCallback;

import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.StorageActivity;

/**
 * The full-screen callback of a shown interstitial; kind picks whose reference to the ad is
 * dropped once it is gone (dismissed or failed to show), so an ad is shown at most once:
 * 2 Notes, 3 Private calls, 4 Storage (activity.adView), 6 the app-wide holder (Z).
 */
public final class d_2 extends FullscreenContentCallback {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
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
        switch (kind) {
            case 2:
                ((NotesActivity) owner).adView = null;
                return;
            case 3:
                ((PrivateCallsActivity) owner).adView = null;
                return;
            case 4:
                ((StorageActivity) owner).adView = null;
                return;
            case 6:
                ((w2_2) owner).Z = null;
                return;
            default:
        }
    }
}
