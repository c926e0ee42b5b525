/*
 * Routes clicks from three browser controls, with the constructor's mode picking the behaviour.
 * Mode 0 steps back in the web view's history, or calls clearSession(true) when there is no
 * history. Mode 1 loads the address typed in the URL field. Any other mode opens the options menu
 * anchored to the clicked view. All state lives on the host activity, so each control gets its own
 * instance with its mode fixed.
 */
package app.ui.listeners;

import android.view.View;

import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.R;

import app.menu.MenuPopup;
import app.popup.OptionsPopup;

public final class BrowserClickListener implements View.OnClickListener {

    public final int mode;
    public final BrowserActivity host;

    public BrowserClickListener(final BrowserActivity host2, final int mode) {
        this.mode = mode;
        this.host = host2;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final BrowserActivity host = this.host;
        switch (mode) {
            case 0: {
                if (host.webView.canGoBack()) {
                    host.webView.goBack();
                } else {
                    host.clearSession(true);
                }
                return;
            }
            case 1: {
                final String string = host.urlField.getText().toString();
                // An empty field gets an error message and the focus, and no navigation happens.
                if (string.isEmpty()) {
                    host.urlField.setError(host.getString(R.string.url_empty));
                    host.urlField.requestFocus();
                } else {
                    String string2 = string;
                    if (!string.startsWith("http://")) {
                        string2 = string;
                        if (!string.startsWith("https://")) {
                            string2 = "https://".concat(string);
                        }
                    }
                    host.navigateTo(string2);
                }
                return;
            }
            default: {
                final int no_FLAGS = BrowserActivity.NO_FLAGS;
                final OptionsPopup popupMenu = new OptionsPopup(host, view);
                popupMenu.inflate(R.menu.menu_browser_activity_options);
                popupMenu.itemClickListener = new app.ui.listeners.BrowserMenuHandler(host);
                final MenuPopup popupHelper = (MenuPopup) popupMenu.popupHelper;
                // The menu is shown only if it is not already showing, and showing it without an
                // anchor view throws.
                if (!popupHelper.isShowing()) {
                    if (popupHelper.anchor == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupHelper.showPopup(0, 0, false, false);
                }
                return;
            }
        }
    }
}
