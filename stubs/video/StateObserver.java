// Stand-in for CameraX CameraCaptureCallback under a second name (unreachable here): only removed from sets.
package video;

/** A capture callback. */
public class StateObserver {
}
