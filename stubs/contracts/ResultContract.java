// Stand-in for AndroidX ActivityResultContracts (not served by Maven Central), merged by kind.
package contracts;

/** Kind 1: RequestPermission (delivers Boolean). Kind 2: StartActivityForResult (delivers ActivityResult). */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
