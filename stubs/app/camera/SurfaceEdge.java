// Stand-in for CameraX SurfaceEdge (unreachable here): only its Object methods are used.
package app.camera;

/** An edge of a processing graph. */
public class SurfaceEdge {
}
