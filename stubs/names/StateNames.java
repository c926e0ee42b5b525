// Stand-in for an R8 enum-name helper (unreachable here).
package names;

/** Display text of a stored session state number. */
public final class StateNames {
    public static String sessionStateName(int state) {
        return "STATE_" + state;
    }
}
