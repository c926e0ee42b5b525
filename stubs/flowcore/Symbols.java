// Stand-in for kotlinx.coroutines internal NULL symbol (unreachable here).
package flowcore;

/** Marker values. */
public final class Symbols {
    /** Marks a cell that holds null. */
    public static final Object NULL = new Object();
}
