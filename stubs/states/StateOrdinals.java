// Stand-in for an R8 enum-unboxing helper (unreachable here): stored state numbers are ordinal + 1.
package states;

/** Stored state number to enum ordinal. */
public final class StateOrdinals {
    /** value - 1; 0 means no state and throws. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("No state");
        }
        return value - 1;
    }
}
