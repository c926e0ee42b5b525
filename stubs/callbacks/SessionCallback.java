// Stand-in for a CameraX future callback under an R8-merged name (unreachable here).
package callbacks;

import com.google.android.gms.internal.ads.l10;

/** Keeps its kind and session. */
public final class SessionCallback {
    public final int kind;
    public final l10 session;

    public SessionCallback(int kind, l10 session) {
        this.kind = kind;
        this.session = session;
    }
}
