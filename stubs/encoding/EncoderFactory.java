// Stand-in for CameraX EncoderFactory (unreachable here): only passed along.
package encoding;

/** Makes encoders. */
public interface EncoderFactory {
}
