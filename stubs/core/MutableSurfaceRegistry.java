// Stand-in for CameraX SessionConfig.Builder's mutable form (unreachable here).
package core;

/** Same lists as SurfaceRegistry. */
public class MutableSurfaceRegistry extends SurfaceRegistry {
}
