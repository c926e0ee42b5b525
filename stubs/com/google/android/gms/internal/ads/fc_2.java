// Stand-in for a Google Mobile Ads internal type (unreachable here).
package com.google.android.gms.internal.ads;

/** Holds an upload flag in a. */
public class fc_2 {
    public Object a;
}
