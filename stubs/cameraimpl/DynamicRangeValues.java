// Stand-in for CameraX DynamicRange (unreachable here): the standard range.
package cameraimpl;

/** A dynamic range. */
public class DynamicRangeValues {
    public static final DynamicRangeValues STANDARD = new DynamicRangeValues();
}
