// Stand-in for AndroidX WebKit's framework WebMessageCallback adapter (unreachable here).
package app.webview.compat;

import android.webkit.WebMessagePort;

/** Framework port callback, by kind (0 without handler, 1 with handler). */
public class WebMessageListenerAdapter extends WebMessagePort.WebMessageCallback {
    public final int kind;

    public WebMessageListenerAdapter(int kind) {
        this.kind = kind;
    }
}
