// Stand-in for a UMP executor provider (unreachable here): its singleton.
package app.consent;

/** Provider of the background executor. */
public final class ExecutorFactory {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();
}
