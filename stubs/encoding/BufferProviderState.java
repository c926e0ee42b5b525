// Stand-in for CameraX BufferProvider.State (unreachable here).
package encoding;

/** Whether a buffer provider hands out buffers. */
public enum BufferProviderState {
    ACTIVE,
    INACTIVE
}
