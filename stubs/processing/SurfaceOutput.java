// Stand-in for CameraX SurfaceOutput (unreachable here): only cast and passed along.
package processing;

/** One output surface of a processor. */
public interface SurfaceOutput {
}
