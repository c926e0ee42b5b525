// Stand-in for a Google Mobile Ads internal web-view listener (unreachable here): holds its target.
package com.google.android.gms.internal.ads;

/** Page-event listener by kind. */
public class yv {
    public final ye target;
    public final int kind;

    public yv(ye target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
