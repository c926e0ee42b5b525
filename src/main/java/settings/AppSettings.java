package settings;

import android.content.SharedPreferences;

/**
 * Process-wide state of the hidden camera: recording is true while a video is being recorded.
 * prefs is set by the camera screen and holds "recording_count".
 */
public final class AppSettings {
    public static AppSettings instance;

    public boolean recording;
    public SharedPreferences prefs;

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }
}
