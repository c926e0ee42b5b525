// Stand-in for Glide BytesResource (unreachable here): holds a byte array.
package m5;

import f5.x_2;

/** Resource wrapping a byte array. */
public class b0_2 implements x_2 {
    public final byte[] bytes;

    public b0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
