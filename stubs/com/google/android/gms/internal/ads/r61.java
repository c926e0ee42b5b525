// Stand-in for a Google Mobile Ads internal logger (unreachable here).
package com.google.android.gms.internal.ads;

import android.util.Log;

/** Error logging. */
public final class r61 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
