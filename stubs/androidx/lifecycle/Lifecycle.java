// Stand-in for AndroidX Lifecycle (unreachable here): its Event enum.
package androidx.lifecycle;

/** Lifecycle of a component. */
public abstract class Lifecycle {
    /** Lifecycle events. */
    public enum Event {
        ON_STOP
    }
}
