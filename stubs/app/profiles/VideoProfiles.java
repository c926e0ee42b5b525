// Stand-in for CameraX ImmutableEncoderProfilesProxy (unreachable here): holds its values.
package app.profiles;

import java.util.List;

/** Fixed set of encoder profiles. */
public class VideoProfiles implements ProfileSet {
    public final int duration;
    public final int format;
    public final List audio;
    public final List video;

    public VideoProfiles(int duration, int format, List audio, List video) {
        this.duration = duration;
        this.format = format;
        this.audio = audio;
        this.video = video;
    }

    /**
     * This keeps the caller's lists themselves, while the library stores unmodifiable copies, so
     * later changes by the caller don't show through.
     */
    public static VideoProfiles create(int duration, int format, List audio, List video) {
        return new VideoProfiles(duration, format, audio, video);
    }

    @Override
    public List videoProfiles() {
        return video;
    }

    @Override
    public int durationSeconds() {
        return duration;
    }

    @Override
    public int fileFormat() {
        return format;
    }

    @Override
    public List audioProfiles() {
        return audio;
    }
}
