// Stand-in for Kotlin ArraysKt (unreachable here): safe array access.
package collections;

/** Array helpers. */
public final class ArrayUtils {
    /** The element at index, or null when the index is out of range. */
    public static Object getOrNull(int index, Object[] array) {
        return index >= 0 && index < array.length ? array[index] : null;
    }
}
