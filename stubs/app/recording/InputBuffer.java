// Stand-in for CameraX InputBuffer (unreachable here).
package app.recording;

/** One codec input buffer handed out to a writer. */
public interface InputBuffer {
    /** Gives the buffer back unused. */
    boolean cancel();
}
