// Stand-in for CameraX StreamSharing under an R8 name (unreachable here): only its class literal is used.
package r0;

/** Marker class. */
public class d_2 {
}
