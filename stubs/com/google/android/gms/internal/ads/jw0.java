// Stand-in for a Google Mobile Ads internal AsyncCallable (unreachable here).
package com.google.android.gms.internal.ads;

/** Produces a future. */
public interface jw0 {
    Object a_5() throws Exception;
}
