// Stand-in for an R8-merged holder/callback (unreachable here): keeps what it was made with.
package common;

/** payload is the first constructor value (CameraReopenTask reads a ScheduledExecutorHolder from it). */
public class LinkedNode {
    public Object payload;
    public Object extra;
    public int kind;
    public boolean flag;

    public LinkedNode(Object payload, Object extra, int kind, boolean flag) {
        this.payload = payload;
        this.extra = extra;
        this.kind = kind;
        this.flag = flag;
    }
}
