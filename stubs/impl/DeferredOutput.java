// Stand-in for a CameraX pending output (unreachable here): only compared by identity.
package impl;

/** An output being prepared. */
public class DeferredOutput {
}
