package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The PIN store: one key per protected area ("hidden_tools" for the modules list, "gallery",
 * "notes", "camera", "voice_recorder", "phone_calls"), its value the PIN. getInstance wraps the
 * "pin_preferences" file; the no-arg constructor gives a bare wrapper whose caller sets both fields
 * on another file.
 */
public final class PreferenceStore {
    public static PreferenceStore instance;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            PreferenceStore store = new PreferenceStore();
            store.preferences = context.getApplicationContext().getSharedPreferences("pin_preferences", Context.MODE_PRIVATE);
            store.editor = store.preferences.edit();
            instance = store;
        }
        return instance;
    }

    /**
     * The key whose stored PIN equals pin, or null when no area uses it.
     */
    public String findByPin(String pin) {
        if (pin == null) {
            return null;
        }
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (pin.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public void putPin(String key, String pin) {
        editor.putString(key, pin);
        editor.apply();
    }

    public void removePin(String key) {
        editor.remove(key);
        editor.apply();
    }
}
