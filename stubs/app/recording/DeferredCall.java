// Stand-in for an R8-merged Play services continuation (unreachable here): stores its kind and target.
package app.recording;

/** Continuation by kind. */
public class DeferredCall {
    public final int kind;
    public final Object target;

    public DeferredCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
