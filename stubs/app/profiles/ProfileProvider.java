// Stand-in for CameraX EncoderProfilesProvider (unreachable here).
package app.profiles;

/** Provider of encoder profiles by quality. */
public interface ProfileProvider {
    boolean hasProfiles(int quality);

    ProfileSet getProfiles(int quality);
}
