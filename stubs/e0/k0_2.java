// Stand-in for CameraX Config under an R8 name (unreachable here).
package e0;

/** A config that lists its options to a matcher. */
public interface k0_2 {
    void b(Object matcher);
}
