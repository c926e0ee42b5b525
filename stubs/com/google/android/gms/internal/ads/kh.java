// Stand-in for the Google Mobile Ads flag keys (not served by Maven Central).
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Flag set-up and keys. */
public final class kh {
    /** The key of the "initialize off the calling thread" flag. */
    public static final Object rb = "rb";

    /** Loads the flags for the context; nothing to load here. */
    public static void a(Context context) {
    }
}
