// Stand-in for the Play services Preconditions (not served by Maven Central).
package checks;

/** State checks. */
public final class ObjectsUtil {
    /** Throws IllegalStateException with the message when the condition is false. */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
