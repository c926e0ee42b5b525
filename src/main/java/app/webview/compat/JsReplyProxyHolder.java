/*
 * Holds a JS reply proxy boundary interface in one mutable peer field.
 */
package app.webview.compat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyHolder {
    public JsReplyProxyBoundaryInterface peer;
}
