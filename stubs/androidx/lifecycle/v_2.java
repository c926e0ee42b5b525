// Stand-in for AndroidX LifecycleRegistry (unreachable here): records the last event.
package androidx.lifecycle;

/** Lifecycle registry. */
public class v_2 {
    public n_2 lastEvent;

    /** Handles a lifecycle event. */
    public void d(n_2 event) {
        lastEvent = event;
    }
}
