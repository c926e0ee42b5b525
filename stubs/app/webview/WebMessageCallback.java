// Stand-in for AndroidX WebKit WebMessagePortCompat.WebMessageCallbackCompat (unreachable here).
package app.webview;

import app.recording.WebMessagePortHolder;

/** Callback for port messages; a caller overrides onMessage. */
public class WebMessageCallback {
    public void onMessage(WebMessagePortHolder port, WebMessageData message) {
    }
}
