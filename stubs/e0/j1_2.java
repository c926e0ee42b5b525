// Stand-in for CameraX PreviewConfig under an R8 name (unreachable here).
package e0;

/** A preview config over fixed options. */
public class j1_2 implements j2_2 {
    public final i1_2 options;

    public j1_2(i1_2 options) {
        this.options = options;
    }
}
