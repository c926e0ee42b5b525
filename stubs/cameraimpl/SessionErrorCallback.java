// Stand-in for an R8-merged CameraX session-error listener (unreachable here): stores kind and owner.
package cameraimpl;

/** Session error listener by kind. */
public class SessionErrorCallback {
    public final int kind;
    public final Object owner;

    public SessionErrorCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
