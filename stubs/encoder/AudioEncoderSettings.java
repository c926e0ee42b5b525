// Stand-in for CameraX AudioEncoderConfig (unreachable here): its values.
package encoder;

import camerabase.TimeReference;

/** Audio encoder settings. */
public class AudioEncoderSettings {
    public final String mimeType;
    public final int profile;
    public final TimeReference inputTimebase;
    public final int bitrate;
    public final int sampleRate;
    public final int channelCount;

    public AudioEncoderSettings(String mimeType, int profile, TimeReference inputTimebase, int bitrate, int sampleRate, int channelCount) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.inputTimebase = inputTimebase;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
    }
}
