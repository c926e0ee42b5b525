// Stand-in for CameraX EncoderProfilesProxy.VideoProfileProxy (unreachable here): its values.
package app.profiles;

/** One video encoder profile. */
public class VideoProfile {
    public final int codec;
    public final String mime;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;
    public final int profileIndex;
    public final int bitDepth;
    public final int colorStandard;
    public final int dynamicRange;

    /**
     * The constructor just stores the values, and equality is by identity, unlike the library's
     * value class, which compares every field.
     */
    public VideoProfile(int codec, String mime, int bitrate, int frameRate, int width, int height, int profileIndex, int bitDepth, int colorStandard, int dynamicRange) {
        this.codec = codec;
        this.mime = mime;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
        this.profileIndex = profileIndex;
        this.bitDepth = bitDepth;
        this.colorStandard = colorStandard;
        this.dynamicRange = dynamicRange;
    }
}
