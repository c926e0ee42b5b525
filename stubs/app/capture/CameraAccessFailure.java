// Stand-in for CameraX CameraAccessExceptionCompat (unreachable here).
package app.capture;

/** A camera access error. */
public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(String message) {
        super(message);
    }
}
