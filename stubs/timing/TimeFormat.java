// Stand-in for CameraX DebugUtils (unreachable here).
package timing;

/** Readable times. */
public final class TimeFormat {
    /** Microseconds as milliseconds text, e.g. 5000 gives "5 ms". */
    public static String formatMicros(long micros) {
        return micros / 1000 + " ms";
    }
}
