// Stand-in for AndroidX emoji2 loader callback wrapper (unreachable here): forwards and shuts the pool down.
package emoji;

import com.google.android.gms.internal.play_billing.n1_2;

import java.util.concurrent.ThreadPoolExecutor;

/** Forwards a failure to the wrapped callback, then shuts down the pool. */
public class LoaderCallback extends n1_2 {
    public final n1_2 callback;
    public final ThreadPoolExecutor pool;

    public LoaderCallback(n1_2 callback, ThreadPoolExecutor pool) {
        this.callback = callback;
        this.pool = pool;
    }

    @Override
    public void k(Throwable error) {
        try {
            callback.k(error);
        } finally {
            pool.shutdown();
        }
    }
}
