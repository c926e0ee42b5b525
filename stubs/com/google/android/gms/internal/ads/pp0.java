// Stand-in for a Google Mobile Ads internal default (unreachable here).
package com.google.android.gms.internal.ads;

/** Holds the default ad signals. */
public final class pp0 {
    public static sa_2 a = new sa_2();
}
