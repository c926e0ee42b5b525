// Stand-in for AndroidX WebKit's JsReplyProxy peer creator (unreachable here).
package peers;

import app.webview.compat.JsReplyProxyHolder;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Creates the peer of a reply proxy (kind 1: a JsReplyProxyHolder). */
public class PeerFactory implements Callable {
    public final int kind;
    public final Object proxy;

    public PeerFactory(int kind, Object proxy) {
        this.kind = kind;
        this.proxy = proxy;
    }

    @Override
    public Object call() {
        JsReplyProxyHolder holder = new JsReplyProxyHolder();
        holder.peer = (JsReplyProxyBoundaryInterface) proxy;
        return holder;
    }
}
