// Stand-in for CameraX MutableConfig under an R8 name (unreachable here).
package e0;

/** Options that can be changed. */
public interface d1_2 {
}
