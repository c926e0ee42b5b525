// Stand-in for AndroidX Preconditions under a second name (unreachable here).
package app.checks;

/** State checks. */
public final class Checks {
    /** Throws IllegalStateException with the message when the condition is false. */
    public static void verify(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
