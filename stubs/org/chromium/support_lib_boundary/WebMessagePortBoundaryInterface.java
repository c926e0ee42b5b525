// Stand-in for the Chromium support-library boundary interface WebMessagePortBoundaryInterface (unreachable here): a cast type only.
package org.chromium.support_lib_boundary;

/** A message port across the WebView boundary. */
public interface WebMessagePortBoundaryInterface {
}
