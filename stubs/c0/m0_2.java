// Stand-in for CameraX Preview under an R8 name (unreachable here): only its class literal is used.
package c0;

/** Marker class. */
public class m0_2 {
}
