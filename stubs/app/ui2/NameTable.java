// Stand-in for Firebase Analytics event-name mapping (unreachable here).
package app.ui2;

/** Parallel key and value tables. */
public final class NameTable {
    public static String[] keys = new String[0];
    public static String[] values = new String[0];

    /** The value whose key equals name, or null. */
    public static String lookup(String name, String[] keys, String[] values) {
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (keys[i].equals(name)) {
                return values[i];
            }
        }
        return null;
    }
}
