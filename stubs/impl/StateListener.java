// Stand-in for a CameraX state listener (unreachable here).
package impl;

/** Receives state events. */
public interface StateListener {
    void onEvent(StateEvent event);
}
