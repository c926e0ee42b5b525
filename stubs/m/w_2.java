// Stand-in for AppCompat's MenuPopupHelper (not served by Maven Central).
package m;

import android.view.View;
import android.widget.PopupMenu;

/** Shows a framework PopupMenu at its anchor (e): b() is isShowing, d(...) shows. */
public class w_2 {
    public final PopupMenu menu;
    public View e;

    public w_2(PopupMenu menu, View anchor) {
        this.menu = menu;
        this.e = anchor;
    }

    /** The framework popup does not tell; callers only skip a second show. */
    public boolean b() {
        return false;
    }

    /** Shows the menu; the offsets and flags of the library call are not needed. */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        menu.show();
    }
}
