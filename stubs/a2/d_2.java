// Stand-in for AppCompat's PopupMenu (not served by Maven Central): wraps android.widget.PopupMenu.
package a2;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import m.w_2;
import n.g2_2;

/** A popup menu anchored on a view: m(int) inflates, item clicks go to k0. */
public class d_2 {
    public final PopupMenu menu;
    public g2_2 k0;
    /** A w_2 that shows the menu. */
    public Object j0_3;

    public d_2(Context context, View anchor) {
        menu = new PopupMenu(context, anchor);
        menu.setOnMenuItemClickListener(item -> k0 != null && k0.onMenuItemClick(item));
        j0_3 = new w_2(menu, anchor);
    }

    public void m(int menuRes) {
        menu.inflate(menuRes);
    }
}
