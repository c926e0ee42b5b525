// Stand-in for a Google Mobile Ads internal signal holder (unreachable here).
package com.google.android.gms.internal.ads;

/** Touch and viewability signals. */
public class s0_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
}
