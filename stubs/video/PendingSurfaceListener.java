// Stand-in for CameraX CameraCaptureCallback (unreachable here): only cast and removed.
package video;

/** A capture callback. */
public class PendingSurfaceListener {
}
