// Stand-in for a CameraX Recorder audio-error holder that R8 named ConfirmDialog (unreachable here).
package dialog;

/** Holds the audio-error callback. */
public class ConfirmDialog {
    public Object callback;
}
