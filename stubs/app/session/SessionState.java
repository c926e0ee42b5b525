// Stand-in for a CameraX session state (unreachable here).
package app.session;

/** Holds its camera map (an app.camera.CameraMap or null). */
public class SessionState {
    public Object cameras;
}
