// Stand-in for a Google Mobile Ads internal request type (unreachable here): a type only.
package com.google.android.gms.internal.ads;

/** An ad request. */
public class th {
}
