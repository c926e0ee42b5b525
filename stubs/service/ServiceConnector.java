// Stand-in for the Play Core service connection (not served by Maven Central): never created here, as there is no Play Store.
package service;

import android.os.Handler;
import android.os.Looper;

/** The connection to the Play Store service, with the handler its requests run on. */
public final class ServiceConnector {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
