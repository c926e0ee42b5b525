// Stand-in for Material SideSheetBehavior.StateSettlingTracker (unreachable here).
package app.sheet;

/** Tracks a side sheet settling to a target state. */
public class SheetSettleTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;

    /** Asks for the sheet to settle at the state again. */
    public void settle(int state) {
        targetState = state;
        pending = true;
    }
}
