// Stand-in for AppCompat's MenuPopupHelper (not served by Maven Central).
package app.menu;

import android.view.View;
import android.widget.PopupMenu;

/** Shows a framework PopupMenu at its anchor. */
public class MenuPopup {
    public final PopupMenu menu;
    public View anchor;

    public MenuPopup(PopupMenu menu, View anchor) {
        this.menu = menu;
        this.anchor = anchor;
    }

    /** The framework popup does not tell; callers only skip a second show. */
    public boolean isShowing() {
        return false;
    }

    /** Shows the menu; the offsets and flags of the library call are not needed. */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        menu.show();
    }
}
