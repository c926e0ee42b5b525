package app.ui.listeners;

import android.app.Activity;

import com.google.android.gms.internal.ads.im;
import app.model.InterstitialCache;

import fullscreen.FullscreenAdCallback;

import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.StorageActivity;

/**
 * Receives a loaded interstitial and keeps it where its screen shows it later. Kind 1
 * (MainActivity) stores it in the app-wide holder InterstitialCache.instance with the load time;
 * kinds 2 Notes, 3 Private calls and 4 Storage store it in activity.adView. A failed load clears the slot.
 */
public final class AdLoadCallback extends FullscreenAdCallback {
    public final Activity activity;
    public final int kind;

    public AdLoadCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(im ad) {
        store(kind, activity, ad);
    }

    @Override
    public void onAdFailedToLoad(Object error) {
        store(kind, activity, null);
    }

    /**
     * Puts ad (null clears) in the slot of kind: 1 the app-wide holder, with the load time;
     * 2, 3, 4 the adView of screen. The shown ad's AdDismissCallback clears the same slots.
     */
    public static void store(int kind, Object screen, im ad) {
        switch (kind) {
            case 1: {
                InterstitialCache holder = InterstitialCache.instance;
                if (holder == null) {
                    holder = new InterstitialCache(11, false);
                    InterstitialCache.instance = holder;
                }
                holder.ad = ad;
                if (ad != null) {
                    holder.loadedAt = System.currentTimeMillis();
                }
                return;
            }
            case 2:
                ((NotesActivity) screen).adView = ad;
                return;
            case 3:
                ((PrivateCallsActivity) screen).adView = ad;
                return;
            case 4:
                ((StorageActivity) screen).adView = ad;
                return;
            default:
        }
    }
}
