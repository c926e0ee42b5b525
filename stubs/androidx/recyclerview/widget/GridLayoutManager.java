// Stand-in for AndroidX GridLayoutManager (not served by Maven Central).
package androidx.recyclerview.widget;

/** A grid of two columns. */
public class GridLayoutManager {
    public final int spanCount = 2;
}
