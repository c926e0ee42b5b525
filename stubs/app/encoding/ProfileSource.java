// Stand-in for CameraX EncoderProfilesProvider (unreachable here).
package app.encoding;

import app.profiles.ProfileSet;

/** Source of encoder profiles by quality. */
public interface ProfileSource {
    boolean isSupported(int quality);

    ProfileSet load(int quality);
}
