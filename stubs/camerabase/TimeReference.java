// Stand-in for CameraX Timebase (unreachable here): a type only.
package camerabase;

/** A timebase. */
public class TimeReference {
}
