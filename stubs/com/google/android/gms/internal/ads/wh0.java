// Stand-in for a Google Mobile Ads internal session service (unreachable here): holds its store.
package com.google.android.gms.internal.ads;

/** Session service; Y is a KeyedStore. */
public class wh0 {
    public Object Y;
}
