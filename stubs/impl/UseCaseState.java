// Stand-in for CameraX UseCaseAttachState entry (unreachable here).
package impl;

/** Whether a use case is active and attached. */
public class UseCaseState {
    public boolean active;
    public boolean attached;
}
