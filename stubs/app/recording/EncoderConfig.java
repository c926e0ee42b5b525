// Stand-in for CameraX VideoEncoderConfig (unreachable here): its bitrate.
package app.recording;

/** Video encoder configuration. */
public class EncoderConfig {
    public int bitrate;
}
