// Stand-in for a CameraX map of cameras (unreachable here).
package app.camera;

import java.util.HashMap;

/** Cameras by id. */
public class CameraMap extends HashMap {
}
