// Stand-in for Google datatransport TransportRuntime (unreachable here): no uploads leave this process.
package runtime;

/** The shared runtime and its uploader. */
public class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() {
        return INSTANCE;
    }

    /** Uploads pending events. */
    public static final class Uploader {
        public TransportContext lastContext;

        /** Keeps the context; the stand-in has no backend to send to. */
        public void upload(TransportContext context, int attempt) {
            lastContext = context;
        }
    }
}
