package pb;

/**
 * A module's type code: 8 plain module, 9 hidden camera, 10 voice recorder.
 */
public final class u_2 {
    public final int code;

    public u_2(int code) {
        this.code = code;
    }
}
