package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

public abstract class SecureActivity extends ThemedActivity {

    /**
     * Starts at Long.MAX_VALUE so the idle check on the first resume gives a large negative
     * difference and never finishes the activity.
     */
    public long lastPauseTime = Long.MAX_VALUE;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // The key defaults to false, so the window is marked secure unless screenshots were
        // explicitly allowed.
        boolean isScreenshotAllowed = sharedPreferences.getBoolean("screenshot_allowed", false);

        if (!isScreenshotAllowed) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        }
    }

    /**
     * Records the pause timestamp when the activity is paused.
     */
    @Override

    public void onPause()

    {

        lastPauseTime = System.currentTimeMillis();

        super.onPause();

    }


    /**
     * Checks the idle duration upon resume and closes the activity if it exceeds 5 minutes.
     */
    @Override
    public void onResume() {
        super.onResume();

        // If more than 5 minutes (5 * 60 * 1000 ms) have passed, finish the activity

        if (System.currentTimeMillis() - lastPauseTime > 5 * 60 * 1000) {
            finish();
        }
    }
}
