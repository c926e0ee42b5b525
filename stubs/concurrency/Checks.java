// Stand-in for AndroidX Preconditions (unreachable here).
package concurrency;

/** State checks. */
public final class Checks {
    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
