// Stand-in for AppCompat's PopupMenu (not served by Maven Central): wraps android.widget.PopupMenu.
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import app.menu.MenuPopup;

/** A popup menu anchored on a view; item clicks go to itemClickListener. */
public class OptionsPopup {
    public final PopupMenu menu;
    public PopupMenu.OnMenuItemClickListener itemClickListener;
    /** A MenuPopup that shows the menu. */
    public Object popupHelper;

    public OptionsPopup(Context context, View anchor) {
        menu = new PopupMenu(context, anchor);
        menu.setOnMenuItemClickListener(item -> itemClickListener != null && itemClickListener.onMenuItemClick(item));
        popupHelper = new MenuPopup(menu, anchor);
    }

    public void inflate(int menuRes) {
        menu.inflate(menuRes);
    }
}
