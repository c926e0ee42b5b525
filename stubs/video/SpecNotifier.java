// Stand-in for a CameraX media-spec listener holder (unreachable here).
package video;

import java.util.function.Consumer;

/** Holds the listener that receives a MediaSpec. */
public class SpecNotifier {
    public Consumer listener;
}
