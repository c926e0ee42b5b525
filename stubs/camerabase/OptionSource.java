// Stand-in for CameraX Config (unreachable here).
package camerabase;

/** Read access to options. */
public interface OptionSource {
    boolean containsOption(ConfigOption option);

    /** Throws IllegalArgumentException when the option is absent. */
    Object retrieveOption(ConfigOption option);

    Object retrieveOrDefault(ConfigOption option, Object fallback);
}
