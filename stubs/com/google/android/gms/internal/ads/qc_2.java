// Stand-in for a Google Mobile Ads internal viewability tracker (unreachable here).
package com.google.android.gms.internal.ads;

/** Viewability times. */
public class qc_2 {
    public long a;
    public long b;
    public long c;
    public boolean d;
}
