// Stand-in for Kotlin Intrinsics (unreachable here): null and equality checks.
package runtime;

import java.util.Objects;

/** Kotlin's parameter and equality checks. */
public final class Checks {
    /** Throws a NullPointerException naming the parameter when the value is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
