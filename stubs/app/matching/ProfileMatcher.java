// Stand-in for a CameraX profile filter (unreachable here).
package app.matching;

import app.profiles.VideoProfile;
import app.quality.ProfileCriteria;

/** Tests profiles against criteria. */
public final class ProfileMatcher {
    /** Every profile matches: the criteria stand-in has no conditions. */
    public static boolean matches(VideoProfile profile, ProfileCriteria criteria) {
        return true;
    }
}
