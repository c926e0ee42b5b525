// Stand-in for CameraX MediaSpec (unreachable here): only cast and passed along.
package video;

/** Media output settings. */
public class MediaSpec {
}
