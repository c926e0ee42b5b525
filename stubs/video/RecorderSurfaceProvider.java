// Stand-in for CameraX Recorder's surface provider (unreachable here).
package video;

/** Knows its recorder. */
public class RecorderSurfaceProvider {
    public Recorder recorder;
}
