// Stand-in for AndroidX WindowInsetsCompat (not served by Maven Central).
package app.insets;

import android.view.WindowInsets;

/** Window insets of a view; impl answers by type mask. */
public final class InsetsSnapshot {
    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }
}
