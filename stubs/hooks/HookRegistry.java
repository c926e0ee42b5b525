// Stand-in for a Firebase analytics listener registry (unreachable here): keeps registered listeners.
package hooks;

import app.ui2.EventListener;

import java.util.ArrayList;

/** Registry of event listeners. */
public class HookRegistry {
    public final ArrayList listeners = new ArrayList();

    public void register(EventListener listener) {
        listeners.add(listener);
    }
}
