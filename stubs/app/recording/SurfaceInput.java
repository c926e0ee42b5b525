// Stand-in for CameraX EncoderImpl.SurfaceInput (unreachable here): marks an encoder fed by a surface.
package app.recording;

/** Only tested with instanceof. */
public class SurfaceInput {
}
