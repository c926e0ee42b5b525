// Stand-in for a Google Mobile Ads internal ad-loader bridge (unreachable here).
package adloader;

import android.os.Bundle;

import concurrent.FutureResult;

/** Builds ad requests for its context. */
public class AdLoaderBridge {
    public Object adContext;

    /** Builds a request; its result future is an empty FutureResult. */
    public Request buildRequest(Object context, Object a, String format, Object b, Object c, int d, Object e, Bundle extras, Object f) {
        return new Request();
    }

    /** A built request. */
    public static class Request {
        public Pending result = new Pending();
    }

    /** The pending result of a request. */
    public static class Pending {
        public Object toFuture() {
            return new FutureResult();
        }
    }
}
