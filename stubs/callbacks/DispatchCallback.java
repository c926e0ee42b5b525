// Stand-in for an R8-merged Firebase continuation (unreachable here): stores kind and target.
package callbacks;

/** Continuation by kind. */
public class DispatchCallback {
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
