// Stand-in for a CameraX VideoEncoderSession future resolver (unreachable here).
package video;

import com.google.android.gms.internal.ads.l10;

import completion.Completer;
import completion.FutureResolver;

/** Keeps the completer for its session; kind 0 and 1 are the session's two release futures. */
public final class SessionFutureResolver implements FutureResolver {
    public final l10 session;
    public final int kind;
    public Completer completer;

    public SessionFutureResolver(l10 session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attach(Completer completer) {
        this.completer = completer;
        return "VideoEncoderSession future " + kind;
    }
}
