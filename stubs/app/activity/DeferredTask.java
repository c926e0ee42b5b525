// Stand-in for a library deferred runnable holder (unreachable here).
package app.activity;

/** Holds a runnable to run later. */
public class DeferredTask {
    public Runnable pendingRunnable;
}
