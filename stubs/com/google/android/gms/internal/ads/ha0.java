// Stand-in for the Google Mobile Ads initialization-status listener (not served by Maven Central): a no-op.
package com.google.android.gms.internal.ads;

import adsclient.AdsInitManager;

/** Given to the remote manager; nothing calls it here. */
public final class ha0 {
    public final int kind;
    public final AdsInitManager manager;

    public ha0(int kind, AdsInitManager manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
