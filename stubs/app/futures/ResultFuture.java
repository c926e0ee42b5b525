// Stand-in for a Guava/AndroidX future (unreachable here).
package app.futures;

/** A cancellable future. */
public class ResultFuture {
    public boolean cancelled;

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return true;
    }
}
