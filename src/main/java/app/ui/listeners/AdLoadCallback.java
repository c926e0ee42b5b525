package app.ui.listeners;

import android.app.Activity;

import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.w2_2;

import fullscreen.FullscreenAdCallback;

import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.StorageActivity;

/**
 * Receives a loaded interstitial and keeps it where its screen shows it later. Kind 1
 * (MainActivity) stores it in the app-wide holder w2_2.i0 with the load time; kinds 2 Notes,
 * 3 Private calls and 4 Storage store it in activity.adView. A failed load clears the slot.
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
     * 2, 3, 4 the adView of screen. The shown ad's d_2 clears the same slots.
     */
    public static void store(int kind, Object screen, im ad) {
        switch (kind) {
            case 1: {
                w2_2 holder = w2_2.i0;
                if (holder == null) {
                    holder = new w2_2(11, false);
                    w2_2.i0 = holder;
                }
                holder.Z = ad;
                if (ad != null) {
                    holder.Y = System.currentTimeMillis();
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
