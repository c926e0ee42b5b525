// Stand-in for Play Billing internal helpers (unreachable here).
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

/** Billing result and logging helpers. */
public final class u_2 {
    /** The billing result in the intent (response code a). */
    public static Result e(Intent intent, String tag) {
        Result result = new Result();
        result.a = intent == null ? 0 : intent.getIntExtra("RESPONSE_CODE", 0);
        return result;
    }

    public static void h(String tag, String message) {
        Log.w(tag, message);
    }

    /** A billing result. */
    public static class Result {
        public int a;
    }
}
