// Stand-in for AndroidX RecyclerView.ViewHolder (not served by Maven Central).
package n3;

import android.view.View;

/** One row of a RecyclerView: its view and the adapter position it is bound to. */
public class x0_2 {
    public final View itemView;
    /** The adapter position, kept current by RecyclerView; -1 before the first bind. */
    public int position = -1;

    public x0_2(View itemView) {
        this.itemView = itemView;
    }

    /** The adapter position of this row (getBindingAdapterPosition). */
    public final int c() {
        return position;
    }
}
