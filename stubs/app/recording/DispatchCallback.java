// Stand-in for a Firebase Messaging task listener under an R8-merged name (unreachable here).
package app.recording;

/** Keeps the kind and the owner it was made for. */
public final class DispatchCallback {
    public final int kind;
    public final Object owner;

    public DispatchCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
