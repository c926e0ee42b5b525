// Stand-in for a CameraX EncoderImpl inner callback (unreachable here): holds its encoder.
package app.recording;

/** The encoder's codec callback. */
public class EncoderHolder {
    public EncoderSession encoder;

    /** Handles the codec's pending work; the stand-in's codec queues none. */
    public void process() {
    }
}
