// Stand-in for CameraX profile filter criteria (unreachable here): a type only.
package app.quality;

/** Criteria for keeping profiles. */
public class ProfileCriteria {
}
