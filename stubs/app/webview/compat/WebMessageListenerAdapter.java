// Stand-in for AndroidX WebKit's framework WebMessageCallback adapter (unreachable here).
package app.webview.compat;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import app.recording.WebMessagePortHolder;
import app.webview.WebMessageCallback;

/**
 * Framework port callback, by kind (0 without handler, 1 with handler). Each message goes on to the
 * caller's callback, with the port in a holder and the message converted.
 */
public class WebMessageListenerAdapter extends WebMessagePort.WebMessageCallback {
    public final int kind;
    public final WebMessageCallback callback;

    public WebMessageListenerAdapter(int kind, WebMessageCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onMessage(WebMessagePort port, WebMessage message) {
        WebMessagePortHolder holder = new WebMessagePortHolder(6, false);
        holder.frameworkPort = port;
        callback.onMessage(holder, WebMessageCompat.fromWebMessage(message));
    }
}
