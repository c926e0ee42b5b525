// Stand-in for Kotlin/AutoValue helper methods (unreachable here).
package helpers;

import java.util.Iterator;

/** String and map-entry helpers. */
public final class CompatHelpers {
    public static String append(String text, String suffix) {
        return text + suffix;
    }

    /** The error for an unexpected map entry. */
    public static RuntimeException entryError(Iterator iterator) {
        return new IllegalArgumentException("Unexpected entry: " + iterator.next());
    }
}
