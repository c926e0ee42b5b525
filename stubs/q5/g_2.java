// Stand-in for Glide GifFrameLoader (unreachable here): holds the decoder.
package q5;

import java.nio.ByteBuffer;

/** Frame loader; a.d is the raw GIF data. */
public class g_2 {
    public Decoder a;

    /** GIF decoder holding the raw data. */
    public static class Decoder {
        public ByteBuffer d;
    }
}
