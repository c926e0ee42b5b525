// Stand-in for a CameraX camera entry (unreachable here).
package app.camera;

/** A camera that can be stopped. */
public class CameraEntry {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
