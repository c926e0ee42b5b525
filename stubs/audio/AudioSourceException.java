// Stand-in for CameraX AudioSourceAccessException (unreachable here).
package audio;

/** An audio source failure. */
public class AudioSourceException extends Exception {
    public AudioSourceException(String message) {
        super(message);
    }
}
