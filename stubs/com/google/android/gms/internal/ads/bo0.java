// Stand-in for a Google Mobile Ads internal ad session (unreachable here).
package com.google.android.gms.internal.ads;

/** A tracked ad session; a() finishes it. */
public class bo0 {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
