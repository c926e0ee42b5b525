// Stand-in for a CameraX capture pipeline step runner (unreachable here).
package app.camera;

/** Runs steps until a stop is requested. */
public class CaptureLoop {
    public boolean stopRequested;
    public int steps;

    /** Counts a step; the stand-in has no capture work. */
    public void advance() {
        steps++;
    }
}
