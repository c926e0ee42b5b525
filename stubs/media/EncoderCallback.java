// Stand-in for a CameraX encoder callback (unreachable here): holds its session.
package media;

/** Callback bound to an encoder session. */
public class EncoderCallback {
    public Object session;
}
