// Stand-in for CameraX CaptureType under an R8 name (unreachable here).
package e0;

/** Use case kinds. */
public enum l2 {
    PREVIEW,
    STREAM_SHARING
}
