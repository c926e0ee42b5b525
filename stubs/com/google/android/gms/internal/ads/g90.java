// Stand-in for a Google Mobile Ads internal type (unreachable here): a type only.
package com.google.android.gms.internal.ads;

/** Web-view settings node. */
public class g90 {
}
