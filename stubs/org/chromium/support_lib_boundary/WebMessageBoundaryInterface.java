// Stand-in for the Chromium support-library boundary interface WebMessageBoundaryInterface (unreachable here).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** A message across the WebView boundary. */
public interface WebMessageBoundaryInterface {
    InvocationHandler[] getPorts();

    InvocationHandler getMessagePayload();

    String getData();
}
