// Stand-in for CameraX DeferrableSurface (unreachable here): a surface with a termination future.
package camerabase;

/** A surface that can be closed. */
public class DeferredSurface {
    public Object terminationFuture;
    public boolean closed;

    public void close() {
        closed = true;
    }
}
