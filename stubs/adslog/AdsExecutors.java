// Stand-in for the Google Mobile Ads executors (not served by Maven Central).
package adslog;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** A serial and a background executor. */
@SuppressWarnings("deprecation")
public final class AdsExecutors {
    public static final Executor serial = AsyncTask.SERIAL_EXECUTOR;
    public static final Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
}
