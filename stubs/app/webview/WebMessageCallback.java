// Stand-in for AndroidX WebKit WebMessagePortCompat.WebMessageCallbackCompat (unreachable here): a parameter type only.
package app.webview;

/** Callback for port messages. */
public class WebMessageCallback {
}
