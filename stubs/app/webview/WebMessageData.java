// Stand-in for AndroidX WebKit WebMessageCompat (unreachable here): a message with text or bytes and ports.
package app.webview;

import app.recording.WebMessagePortHolder;

/** A web message: string or byte data plus ports. */
public class WebMessageData {
    public final String data;
    public final byte[] bytes;
    public final WebMessagePortHolder[] ports;

    public WebMessageData(byte[] bytes, WebMessagePortHolder[] ports) {
        this.data = null;
        this.bytes = bytes;
        this.ports = ports;
    }

    public WebMessageData(String data, WebMessagePortHolder[] ports) {
        this.data = data;
        this.bytes = null;
        this.ports = ports;
    }

    public String getData() {
        return data;
    }
}
