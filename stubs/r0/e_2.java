// Stand-in for CameraX StreamSharingConfig under an R8 name (unreachable here).
package r0;

import e0.i1_2;
import e0.j2_2;

/** A stream-sharing config over fixed options. */
public class e_2 implements j2_2 {
    public final i1_2 options;

    public e_2(i1_2 options) {
        this.options = options;
    }
}
