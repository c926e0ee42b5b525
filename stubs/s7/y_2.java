// Stand-in for a Kotlin/Glide equality helper (unreachable here).
package s7;

import java.util.Objects;

/** Null-safe equality. */
public final class y_2 {
    public static boolean l(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
