// Stand-in for a CameraX Recorder argument type (unreachable here): only passed along.
package core;

/** Marker type. */
public interface SurfaceUpdateListener {
}
