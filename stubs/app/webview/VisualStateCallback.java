// Stand-in for AndroidX WebKit WebViewCompat.VisualStateCallback (unreachable here): a parameter type only.
package app.webview;

/** Callback for a visual-state request. */
public class VisualStateCallback {
}
