// Stand-in for AndroidX SystemBarStyle's default dark-mode check (not served by Maven Central).
package components;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Tells whether the resources are in night mode. */
public final class ThemeFlag {
    public static final ThemeFlag INSTANCE = new ThemeFlag();

    /** Boolean.TRUE when the uiMode night bits say night. */
    public Object invoke(Resources resources) {
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
