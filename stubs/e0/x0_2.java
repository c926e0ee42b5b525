// Stand-in for CameraX ImageOutputConfig under an R8 name (unreachable here).
package e0;

/** D is the mirror-mode option (-1 unset). */
public interface x0_2 {
    c_2 D = new c_2("imageOutput.mirrorMode", Integer.class);
}
