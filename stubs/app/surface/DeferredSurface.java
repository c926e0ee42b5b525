// Stand-in for CameraX DeferrableSurface (unreachable here): a use count that closes.
package app.surface;

/** A surface shared by counted users. */
public class DeferredSurface {
    public int useCount;
    public boolean closed;

    /** Adds a user; throws when the surface is already closed. */
    public void acquire() throws SurfaceClosedException {
        if (closed) {
            throw new SurfaceClosedException("DeferredSurface already closed.");
        }
        useCount++;
    }

    /** Removes a user. */
    public void release() {
        useCount--;
    }
}
