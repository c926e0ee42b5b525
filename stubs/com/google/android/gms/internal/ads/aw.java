// Stand-in for a Google Mobile Ads internal checked exception (unreachable here).
package com.google.android.gms.internal.ads;

/** Ad web-view creation error. */
public class aw extends Exception {
}
