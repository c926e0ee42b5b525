// Stand-in for CameraX VideoConfigUtil (unreachable here).
package app.conversion;

import app.profiles.VideoProfile;
import app.recording.EncoderConfig;

/** Converts a profile into an encoder configuration. */
public final class ProfileConverter {
    public static EncoderConfig toEncoderConfig(VideoProfile profile) {
        EncoderConfig config = new EncoderConfig();
        config.bitrate = profile.bitrate;
        return config;
    }
}
