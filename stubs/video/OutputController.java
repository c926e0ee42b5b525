// Stand-in for a CameraX output controller (unreachable here).
package video;

import impl.DeferredOutput;

/** The current output and a refresh step. */
public class OutputController {
    public DeferredOutput output;
    public int refreshCount;

    /** Counts a refresh of the current output; the stand-in has nothing to redraw. */
    public void refreshOutput() {
        refreshCount++;
    }
}
