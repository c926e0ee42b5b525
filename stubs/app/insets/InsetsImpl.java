// Stand-in for AndroidX WindowInsetsCompat.Impl (not served by Maven Central).
package app.insets;

import android.graphics.Insets;
import android.view.WindowInsets;

import app.graphics.InsetValues;

/** Reads framework insets; the type mask bits are the framework's WindowInsets.Type bits. */
public final class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        Insets values = insets.getInsets(typeMask);
        return new InsetValues(values.left, values.top, values.right, values.bottom);
    }
}
