// Stand-in for AndroidX WebKit WebViewCompat.VisualStateCallback (unreachable here).
package app.webview;

/** Callback for a visual-state request; a caller overrides onComplete. */
public class VisualStateCallback {
    public void onComplete(long requestId) {
    }
}
