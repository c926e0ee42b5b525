// Stand-in for the Chromium support-library boundary interface IsomorphicObjectBoundaryInterface (unreachable here).
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/** An object that keeps one peer, made on first request. */
public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable creator);
}
