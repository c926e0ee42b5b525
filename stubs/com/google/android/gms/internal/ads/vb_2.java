// Stand-in for a Google Mobile Ads internal type (unreachable here): a type only.
package com.google.android.gms.internal.ads;

/** Ad-unit settings. */
public class vb_2 {
}
