package app.model;

/**
 * The app-wide interstitial cache: instance is the one holder, ad the loaded ad (an im, or null)
 * and loadedAt the time it was loaded (ms). MainActivity fills it through AdLoadCallback kind 1; the modules
 * screen shows it (DispatchRunnable 27) while it is less than 59 minutes old.
 */
public final class InterstitialCache {
    public static InterstitialCache instance;

    public final int kind;
    public final boolean flag;
    public long loadedAt;
    public Object ad;

    public InterstitialCache(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
