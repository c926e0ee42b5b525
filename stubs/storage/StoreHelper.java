// Stand-in for a Firebase storage helper (unreachable here): keeps its context.
package storage;

import android.content.Context;

/** Helper bound to a context. */
public class StoreHelper {
    public final Context context;

    public StoreHelper(Context context, int kind) {
        this.context = context;
    }
}
