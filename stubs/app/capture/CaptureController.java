// Stand-in for a camera2 capture pipeline step runner (unreachable here).
package app.capture;

/** Runs steps until a stop is requested. */
public class CaptureController {
    public boolean stopRequested;
    public int steps;

    /** Counts a step; the stand-in has no capture work. */
    public void advance() {
        steps++;
    }
}
