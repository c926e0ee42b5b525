// Stand-in for the Google Mobile Ads mediation adapter creator (not served by Maven Central): creates nothing.
package com.google.android.gms.internal.ads;

/** Given to the remote manager; there are no adapters here. */
public final class ln {
}
