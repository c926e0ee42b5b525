// Stand-in for a Google Mobile Ads internal version info (unreachable here).
package com.google.android.gms.internal.ads;

/** Version info; a is the SDK version, c the GMS version. */
public class jp0 {
    public Object a;
    public Object c;
}
