// Stand-in for AndroidX emoji2 DefaultEmojiCompatConfig (unreachable here): no font provider here.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import fontprovider.FontProviderResult;

/** Default emoji configuration. */
public final class d5_2 {
    /** The font-provider configuration, or null when none is available (always here). */
    public static FontProviderResult b(Context context) {
        return null;
    }
}
