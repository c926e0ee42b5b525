// Stand-in for CameraX DynamicRange (unreachable here): only passed along.
package camera;

/** A dynamic range. */
public class ProfileCriteria {
}
