// Stand-in for an R8-merged linked node (unreachable here): a value and the next node.
package app.common;

/** Node by kind with a value and a link. */
public class LinkedNode {
    public final int kind;
    public Object value;
    public Object next;

    public LinkedNode(int kind, boolean unused) {
        this.kind = kind;
    }
}
