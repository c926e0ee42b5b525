// Stand-in for AndroidX RecyclerView.AdapterDataObservable (not served by Maven Central).
package n3;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/** Tells the RecyclerViews showing an adapter about its changes. */
public final class AdapterObservable {
    public final ArrayList<RecyclerView> views = new ArrayList<>();

    /** notifyDataSetChanged: every row is created and bound again. */
    public void b() {
        for (RecyclerView view : new ArrayList<>(views)) {
            view.rebuild();
        }
    }

    /** notifyItemInserted: a row is created and bound at position. */
    public void d(int position) {
        for (RecyclerView view : new ArrayList<>(views)) {
            view.itemInserted(position);
        }
    }
}
