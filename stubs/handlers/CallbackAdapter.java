// Stand-in for a CameraX callback under an R8-merged name (unreachable here).
package handlers;

import com.google.android.gms.internal.ads.l10;

import video.RecorderSurfaceProvider;

/** Keeps its provider, session, kind and flag. */
public final class CallbackAdapter {
    public final RecorderSurfaceProvider provider;
    public final l10 session;
    public final int kind;
    public final boolean flag;

    public CallbackAdapter(RecorderSurfaceProvider provider, l10 session, int kind, boolean flag) {
        this.provider = provider;
        this.session = session;
        this.kind = kind;
        this.flag = flag;
    }
}
