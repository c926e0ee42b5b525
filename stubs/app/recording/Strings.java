// Stand-in for a Kotlin string-concat helper (unreachable here).
package app.recording;

/** String joining helper. */
public final class Strings {
    /** Returns prefix1 + a + prefix2 + b. */
    public static String join(int a, int b, String prefix1, String prefix2) {
        return prefix1 + a + prefix2 + b;
    }
}
