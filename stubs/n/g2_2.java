// Stand-in for AppCompat's PopupMenu.OnMenuItemClickListener (not served by Maven Central).
package n;

import android.view.MenuItem;

/** Receives the clicked item of a popup menu. */
public interface g2_2 {
    boolean onMenuItemClick(MenuItem item);
}
