// Stand-in for CameraX's repeating-request use-case config (unreachable here): a type only.
package app.camera2;

/** Configuration of a repeating capture. */
public class RepeatingConfig {
}
