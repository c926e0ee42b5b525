// Stand-in for AndroidX WebKit's framework VisualStateCallback adapter (unreachable here).
package app.webview.compat;

import android.webkit.WebView;

import app.webview.VisualStateCallback;

/** Framework visual-state callback; it hands the completion on to the caller's callback. */
public class VisualStateCallbackAdapter extends WebView.VisualStateCallback {
    public final VisualStateCallback callback;

    public VisualStateCallbackAdapter(VisualStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(long requestId) {
        callback.onComplete(requestId);
    }
}
