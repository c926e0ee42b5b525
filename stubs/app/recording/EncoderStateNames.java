// Stand-in for an R8 enum-name helper (unreachable here).
package app.recording;

/** Display text of a stored encoder state number. */
public final class EncoderStateNames {
    public static String describe(int state) {
        return "STATE_" + state;
    }
}
