// Stand-in for a CameraX VideoEncoderSession configure resolver (unreachable here).
package deferred;

import com.google.android.gms.internal.ads.l10;

import camera.SurfaceRequest;
import completion.Completer;
import completion.FutureResolver;
import core.SurfaceUpdateListener;
import encoding.EncoderFactory;
import video.MediaSpec;

/** Keeps the completer of a configure request; kind 3. */
public final class ConfigureResolver implements FutureResolver {
    public final l10 session;
    public final SurfaceRequest request;
    public final SurfaceUpdateListener listener;
    public final EncoderFactory encoderFactory;
    public final MediaSpec mediaSpec;
    public final int kind;
    public Completer completer;

    public ConfigureResolver(l10 session, SurfaceRequest request, SurfaceUpdateListener listener,
            EncoderFactory encoderFactory, MediaSpec mediaSpec, int kind) {
        this.session = session;
        this.request = request;
        this.listener = listener;
        this.encoderFactory = encoderFactory;
        this.mediaSpec = mediaSpec;
        this.kind = kind;
    }

    @Override
    public Object attach(Completer completer) {
        this.completer = completer;
        return "ConfigureSurfaceToReadyToRelease";
    }
}
