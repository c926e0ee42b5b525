package com.google.android.gms.internal.ads;

import android.content.Intent;

import java.io.File;

/**
 * The app's IntentCompat helper (API 33+): the storage folder to open.
 */
public final class ki0 {

    private ki0() {
    }

    /**
     * The "currentFolder" extra as a File, or null.
     */
    public static Object l(Intent intent) {
        return intent.getSerializableExtra("currentFolder", File.class);
    }
}
