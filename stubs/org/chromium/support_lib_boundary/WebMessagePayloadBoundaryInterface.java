// Stand-in for the Chromium support-library boundary interface WebMessagePayloadBoundaryInterface (unreachable here).
package org.chromium.support_lib_boundary;

/** A message payload: type 0 string, type 1 array buffer. */
public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
