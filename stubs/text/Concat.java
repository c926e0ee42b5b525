// Stand-in for a Kotlin string-concat helper (unreachable here).
package text;

/** String joining helper. */
public final class Concat {
    /** Returns the prefix followed by the number. */
    public static String join(int value, String prefix) {
        return prefix + value;
    }
}
