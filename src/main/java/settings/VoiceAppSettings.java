package settings;

import android.content.SharedPreferences;

/**
 * Process-wide state of the voice recorder: recording is true while audio is being recorded.
 * prefs is set by the voice screen and holds "recording_count".
 */
public final class VoiceAppSettings {
    public static VoiceAppSettings instance;

    public boolean recording;
    public SharedPreferences prefs;

    public static VoiceAppSettings getInstance() {
        if (instance == null) {
            instance = new VoiceAppSettings();
        }
        return instance;
    }
}
