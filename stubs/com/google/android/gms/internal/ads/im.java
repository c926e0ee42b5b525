// Stand-in for the Google Mobile Ads InterstitialAd (not served by Maven Central).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import fullscreen.FullscreenContentCallback;

/** A loaded interstitial; FullscreenAdLoader hands out fullscreen.StandInInterstitial. */
public abstract class im {
    /** setFullScreenContentCallback. */
    public abstract void b(FullscreenContentCallback callback);

    /** show. */
    public abstract void c(Activity activity);
}
