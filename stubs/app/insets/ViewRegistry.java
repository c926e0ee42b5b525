// Stand-in for AndroidX ViewCompat's static state (not served by Maven Central): only read.
package app.insets;

import java.util.WeakHashMap;

/** A static map that the code reads into unused locals. */
public final class ViewRegistry {
    public static WeakHashMap views = new WeakHashMap();
}
