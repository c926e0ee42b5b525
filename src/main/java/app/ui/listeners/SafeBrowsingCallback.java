/*
 * Handles the Boolean result of starting Safe Browsing. It dismisses the waiting dialog and shows
 * a warning toast when the feature is unavailable. Either way it then loads the start page, so
 * browsing goes ahead with or without support.
 */
package app.ui.listeners;

import android.webkit.ValueCallback;
import android.widget.Toast;

import obvevio.apps.calculatoractions.BrowserActivity;

public final class SafeBrowsingCallback implements ValueCallback {
    public final BrowserActivity activity;

    public SafeBrowsingCallback(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        boolean isFeatureSupported = ((Boolean) obj).booleanValue();
        BrowserActivity browserActivity = this.activity;
        browserActivity.safeBrowsing.dismiss();
        if (!isFeatureSupported) {
            Toast.makeText(browserActivity, "Safe Web Browsing cannot be activated. Visit websites with caution.", 0).show();
        }
        browserActivity.navigateTo("https://google.com");
    }
}
