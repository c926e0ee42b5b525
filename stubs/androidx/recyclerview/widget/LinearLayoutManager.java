// Stand-in for AndroidX LinearLayoutManager (not served by Maven Central).
package androidx.recyclerview.widget;

/** One column of rows; RecyclerView lays the rows out vertically whatever the orientation. */
public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
