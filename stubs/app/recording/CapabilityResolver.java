// Stand-in for a CameraX Function from encoder config to encoder info (unreachable here).
package app.recording;

/** Finds the encoder capabilities for a configuration. */
public interface CapabilityResolver {
    Object apply(EncoderConfig config);
}
