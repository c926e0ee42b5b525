// Stand-in for Glide ByteBufferUtil (unreachable here): its temp-buffer reference.
package z5;

import java.util.concurrent.atomic.AtomicReference;

/** Byte buffer helpers. */
public final class b_2 {
    public static final AtomicReference a = new AtomicReference();
}
