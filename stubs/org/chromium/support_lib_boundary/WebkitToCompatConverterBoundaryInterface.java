// Stand-in for the Chromium support-library boundary interface WebkitToCompatConverterBoundaryInterface (unreachable here).
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/** Converts boundary objects to framework objects. */
public interface WebkitToCompatConverterBoundaryInterface {
    Object convertWebMessagePort(InvocationHandler port);
}
