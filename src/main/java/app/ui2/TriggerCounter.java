package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the openings of hidden areas ("trigger_count", long) and remembers whether the review
 * was given ("review_given"); the count drives the ad cadence and the review prompt.
 * lastCheckTime throttles the review check.
 */
public final class TriggerCounter {
    public static TriggerCounter instance;

    /**
     * SharedPreferences of "review_preferences".
     */
    public Object prefs;
    /**
     * Its SharedPreferences.Editor.
     */
    public Object editor;
    public long lastCheckTime;

    public static TriggerCounter getInstance(Context context) {
        if (instance == null) {
            TriggerCounter counter = new TriggerCounter();
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences("review_preferences", Context.MODE_PRIVATE);
            counter.prefs = preferences;
            counter.editor = preferences.edit();
            counter.lastCheckTime = 0;
            instance = counter;
        }
        return instance;
    }
}
