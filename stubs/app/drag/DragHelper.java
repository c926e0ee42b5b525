// Stand-in for AndroidX ViewDragHelper (unreachable here).
package app.drag;

/** Drag helper; nothing settles here. */
public class DragHelper {
    public boolean isSettling() {
        return false;
    }
}
