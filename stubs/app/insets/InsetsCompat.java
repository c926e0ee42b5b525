// Stand-in for AndroidX ViewCompat's insets listener (not served by Maven Central).
package app.insets;

import android.view.View;

/** Installs a window-insets listener on a view. */
public final class InsetsCompat {
    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
