// Stand-in for AppCompatDelegate's default night mode (not served by Maven Central).
package app.compat;

import android.content.res.Configuration;

/**
 * Process-wide night mode: 1 light, 2 dark, -1 (or anything else) follow the system. Activities
 * created afterwards apply it in CompatActivity.onCreate.
 */
public final class NightModeDelegate {
    public static int mode = -1;

    public static void setDefaultMode(int newMode) {
        mode = newMode;
    }

    /** The uiMode night bits the mode asks for, or 0 when it follows the system. */
    public static int nightBits() {
        switch (mode) {
            case 1:
                return Configuration.UI_MODE_NIGHT_NO;
            case 2:
                return Configuration.UI_MODE_NIGHT_YES;
            default:
                return 0;
        }
    }
}
