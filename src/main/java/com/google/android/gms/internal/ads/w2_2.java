package com.google.android.gms.internal.ads;

/**
 * The app-wide interstitial cache: i0 is the one holder, Z the loaded ad (an im, or null) and Y
 * the time it was loaded (ms). MainActivity fills it through AdLoadCallback kind 1; the modules
 * screen shows it (DispatchRunnable 27) while it is less than 59 minutes old.
 */
public final class w2_2 {
    public static w2_2 i0;

    public final int kind;
    public final boolean flag;
    public long Y;
    public Object Z;

    public w2_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
