// Stand-in for AndroidX FragmentActivity (unreachable here): its fragment controller and lifecycle.
package host;

import androidx.lifecycle.Lifecycle;

/** Activity hosting fragments. */
public class HostFragmentActivity extends android.app.Activity {
    public Fragments fragments = new Fragments();
    public LifecycleRegistry lifecycle = new LifecycleRegistry();

    /** Moves fragments to the stopped state; true while something changed. */
    public static boolean drainState(Object manager) {
        return false;
    }

    /** The fragment controller; host is a FragmentHostRef. */
    public static class Fragments {
        public Object host;
    }

    /** Lifecycle registry that records the last event. */
    public static class LifecycleRegistry {
        public Lifecycle.Event lastEvent;

        public void handleEvent(Lifecycle.Event event) {
            lastEvent = event;
        }
    }
}
