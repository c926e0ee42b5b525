// Stand-in for CameraX AudioStream.AudioStreamCallback (unreachable here).
package video;

/** Receives audio stream events. */
public interface AudioCallback {
}
