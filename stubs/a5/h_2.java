// Stand-in for Glide ByteBufferUtil.SafeArray (unreachable here): an array slice.
package a5;

/** Array c with offset a and limit b. */
public class h_2 {
    public int a;
    public int b;
    public Object c;

    public h_2(int unused) {
    }
}
