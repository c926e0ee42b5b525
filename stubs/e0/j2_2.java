// Stand-in for CameraX UseCaseConfig under an R8 name (unreachable here).
package e0;

/** A use case config; S is the capture-type option. */
public interface j2_2 {
    c_2 S = new c_2("useCase.captureType", l2.class);
}
