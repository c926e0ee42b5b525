// Stand-in for Kotlin Intrinsics (not on the class path here).
package checks;

/** Null checks of Kotlin-compiled code. */
public final class NullChecks {
    /** Throws a NullPointerException with the expression text when the value is null. */
    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
