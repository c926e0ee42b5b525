// Stand-in for a CameraX state event (unreachable here): only passed along.
package impl;

/** A state event. */
public class StateEvent {
}
