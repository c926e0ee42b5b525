// Stand-in for the Chromium support-library boundary interface JsReplyProxyBoundaryInterface (unreachable here).
package org.chromium.support_lib_boundary;

/** Reply channel back to JavaScript. */
public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
