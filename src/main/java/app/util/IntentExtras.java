package app.util;

import android.content.Intent;

import java.io.File;

/**
 * The app's IntentCompat helper (API 33+): the storage folder to open.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    /**
     * The "currentFolder" extra as a File, or null.
     */
    public static File currentFolder(Intent intent) {
        return intent.getSerializableExtra("currentFolder", File.class);
    }
}
