// Stand-in for CameraX VideoEncoderInfo (unreachable here).
package app.recording;

import android.util.Range;

/** What a video encoder supports. */
public class VideoCapabilities {
    public Range<Integer> bitrates = new Range<>(1, Integer.MAX_VALUE);

    /** Whether the size is supported; no limits are known here. */
    public boolean supportsSize(int width, int height) {
        return true;
    }

    public Range<Integer> bitrateRange() {
        return bitrates;
    }
}
