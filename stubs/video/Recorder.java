// Stand-in for CameraX Recorder (unreachable here): the fields TaskRunner kinds 16 and 17 read and set.
package video;

import com.google.android.gms.internal.ads.l10;

import java.util.concurrent.Executor;

import camera.SurfaceRequest;
import concurrency.SequentialExecutor;
import core.SurfaceUpdateListener;
import encoding.EncoderFactory;

/** A video recorder's surface and encoder state. */
public class Recorder {
    public SurfaceRequest pendingSurfaceRequest;
    public SurfaceUpdateListener pendingSurfaceUpdateListener;
    public l10 encoderSession;
    public SequentialExecutor sequentialExecutor;
    public Executor executor;
    public Executor encoderExecutor;
    /** Holds the current MediaSpec. */
    public Object mediaSpecSource;
    public EncoderFactory encoderFactory;
    public SurfaceRequest configuredRequest;

    /** Keeps the request as the one the encoder is set up for. */
    public void configureSurface(SurfaceRequest request, SurfaceUpdateListener listener, boolean force) {
        configuredRequest = request;
    }

    /** The value a source holds; the stand-in's source is the value itself. */
    public static Object currentValue(Object source) {
        return source;
    }
}
