// Stand-in for AndroidX WebKit's framework VisualStateCallback adapter (unreachable here).
package app.webview.compat;

import android.webkit.WebView;

/** Framework visual-state callback; it does nothing on completion. */
public class VisualStateCallbackAdapter extends WebView.VisualStateCallback {
    public VisualStateCallbackAdapter() {
    }

    @Override
    public void onComplete(long requestId) {
    }
}
