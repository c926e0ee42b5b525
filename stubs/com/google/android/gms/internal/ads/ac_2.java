// Stand-in for a Google Mobile Ads internal network monitor (unreachable here).
package com.google.android.gms.internal.ads;

/** Holds the last NetworkCapabilities in Y. */
public class ac_2 {
    public Object Y;
}
