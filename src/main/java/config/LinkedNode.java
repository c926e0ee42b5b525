package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Holder of the "app_settings" preferences (app_theme, calculator_theme, haptic_feedback,
 * screenshot_allowed), also used as the haptic helper of the keypad. context is the context it was
 * built with.
 */
public final class LinkedNode {
    public static LinkedNode instance;

    public Object context;
    /**
     * The SharedPreferences of "app_settings".
     */
    public Object sharedPreferences;

    public LinkedNode(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * The shared instance, built on the application context.
     */
    public static LinkedNode getInstance(Context context) {
        if (instance == null) {
            instance = new LinkedNode(context.getApplicationContext());
        }
        return instance;
    }

    public static LinkedNode of(Context context) {
        return getInstance(context);
    }

    /**
     * Vibrates for ms milliseconds when "haptic_feedback" is on (the default).
     */
    public void vibrate(int ms) {
        if (!((SharedPreferences) sharedPreferences).getBoolean("haptic_feedback", true)) {
            return;
        }
        Vibrator vibrator = ((Context) context).getSystemService(Vibrator.class);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
