// Stand-in for AndroidX Lifecycle.Event (unreachable here): the two events the code sends.
package androidx.lifecycle;

/** Lifecycle events. */
public enum n_2 {
    ON_PAUSE,
    ON_STOP
}
