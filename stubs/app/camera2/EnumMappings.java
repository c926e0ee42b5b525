// Stand-in for R8 enum-unboxing helpers in app.camera2 (unreachable here): stored numbers are ordinal + 1.
package app.camera2;

/** Stored enum numbers to names and codes. */
public final class EnumMappings {
    /** Display text of a stored camera state number. */
    public static String stateName(int state) {
        return "STATE_" + state;
    }

    /** The log-type code of a stored log-type number (its ordinal). */
    public static int logTypeCode(int logType) {
        return logType - 1;
    }
}
