// Stand-in for AndroidX WebKit WebMessagePortCompat / R8-merged holder (unreachable here): holds ports and a peer.
package app.recording;

/** Holder by kind: a boundary port, its framework port, subscribed event names, a peer and a source. */
public class WebMessagePortHolder {
    public final int kind;
    public Object boundaryPort;
    public Object frameworkPort;
    public Object eventNames;
    public Object peer;
    public Object source;

    public WebMessagePortHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /** Sends a message to the peer; nothing is connected in this stand-in. */
    public void sendMessage(int what, android.os.Bundle message) {
    }
}
