// Stand-in for AndroidX FragmentManager (unreachable here): saves its state.
package fragment;

import android.os.Bundle;

/** Fragment manager. */
public class FragmentRegistry {
    /** The saved state of all fragments (none here). */
    public Bundle saveAllState() {
        return new Bundle();
    }
}
