// Stand-in for AndroidX SavedStateRegistry.SavedStateProvider (unreachable here).
package registry;

import android.os.Bundle;

/** Supplies saved state. */
public interface StateProvider {
    Bundle saveState();
}
