// Stand-in for AndroidX ViewCompat.getRootWindowInsets (not served by Maven Central).
package app.insets;

import android.view.View;
import android.view.WindowInsets;

/** The root window insets of a view, or null when it is not attached. */
public final class RootInsets {
    public static InsetsSnapshot get(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new InsetsSnapshot(insets);
    }
}
