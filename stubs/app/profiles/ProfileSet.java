// Stand-in for CameraX EncoderProfilesProxy (unreachable here).
package app.profiles;

import java.util.List;

/** Encoder profiles of one quality. */
public interface ProfileSet {
    List videoProfiles();

    int durationSeconds();

    int fileFormat();

    List audioProfiles();
}
