// Stand-in for a CameraX audio holder (unreachable here).
package audio;

/** Holds an audio stream. */
public class AudioSourceHolder {
    public AudioStream audioStream;
}
