// Stand-in for Play services Task (unreachable here).
package app.async;

/** A task that completes later. */
public abstract class PendingTask {
}
