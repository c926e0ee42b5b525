// Stand-in for an R8-merged Google Mobile Ads holder (unreachable here): four Object fields.
package com.google.android.gms.internal.ads;

/** Holder: as screen info Y width, Z height, i0_3 density, j0_3 insets. */
public class is {
    public Object Y;
    public Object Z;
    public Object i0_3;
    public Object j0_3;
}
