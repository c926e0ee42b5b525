// Stand-in for a library completion runnable (unreachable here).
package runnables;

/** Runs on completion. */
public interface CompletionRunnable extends Runnable {
}
