// Stand-in for Material SideSheetBehavior (unreachable here): its drag helper and state.
package com.google.android.material.sidesheet;

import app.drag.DragHelper;

/** Side-sheet behaviour; h is the state. */
public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    /** Sets the state. */
    public void w(int state) {
        h = state;
    }
}
