// Stand-in for CameraX SessionConfig.Builder's mutable form (unreachable here).
package impl;

/** Same lists as ObserverSet. */
public class ObserverSetHandle extends ObserverSet {
}
