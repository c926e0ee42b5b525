// Stand-in for CameraX's default encoder-info finder (unreachable here): no encoder info here.
package app.recording;

/** Default capability resolver. */
public final class ProfileDefaults {
    /** Finds no capabilities. */
    public static final CapabilityResolver RESOLVER = config -> null;
}
