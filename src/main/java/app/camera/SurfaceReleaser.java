/*
 * Runs when a surface handed to a SurfaceRequest is no longer needed. It clears the request's
 * transform listener and executor under the request lock, stops frame delivery, releases the
 * SurfaceTexture and Surface, and then hands control back to the owning SurfaceProcessor to settle
 * its pending count.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import function.ValueConsumer;
import surface.SurfaceRequest;

public final class SurfaceReleaser implements ValueConsumer {

    public final SurfaceProcessor owner;
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaser(SurfaceProcessor owner, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object ignored) {
        SurfaceProcessor owner = this.owner;
        SurfaceRequest request = this.request;
        SurfaceTexture texture = this.texture;
        Surface surface = this.surface;
        // Both fields are cleared inside one lock so no reader sees one cleared and the other
        // still set.
        synchronized (request.lock) {
            request.transformListener = null;
            request.transformExecutor = null;
        }
        // The listener is detached first so that no frame callback reaches the owner through this
        // texture once it is released.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // This balances the increment made in TaskRunnable kind 1. maybeRelease runs after the
        // decrement so that it sees the updated count.
        owner.pendingCount--;
        owner.maybeRelease();
    }

}
