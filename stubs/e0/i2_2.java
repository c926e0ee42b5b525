// Stand-in for CameraX UseCaseConfig.Builder under an R8 name (unreachable here).
package e0;

/** Builds a use case config. */
public interface i2_2 {
    j2_2 p();
}
