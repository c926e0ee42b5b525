// Stand-in for CameraX SurfaceRequest as the Recorder sees it (unreachable here).
package camera;

/** A request for a surface; serviced once provided or declined. */
public class SurfaceRequest {
    public boolean serviced;

    public boolean isServiced() {
        return serviced;
    }

    /** Declines to provide a surface, which also services the request. */
    public void decline() {
        serviced = true;
    }
}
