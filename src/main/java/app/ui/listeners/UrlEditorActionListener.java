/*
 * Lets the keyboard action key in the URL field load the page. Action code 6 clicks the load
 * button and consumes the event. Any other code returns false, so the default handling still
 * applies.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import obvevio.apps.calculatoractions.BrowserActivity;

public final class UrlEditorActionListener implements TextView.OnEditorActionListener {

    public final BrowserActivity host;

    public UrlEditorActionListener(final BrowserActivity host2) {
        this.host = host2;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        final BrowserActivity host = this.host;
        int isDone;
        if (n == 6) {
            isDone = 1;
        } else {
            isDone = 0;
        }
        if (isDone != 0) {
            host.loadButton.performClick();
            return true;
        }
        final int no_FLAGS = BrowserActivity.NO_FLAGS;
        return false;
    }
}
