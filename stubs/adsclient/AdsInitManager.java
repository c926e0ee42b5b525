// Stand-in for the Google Mobile Ads initialization manager (not served by Maven Central): no remote SDK, start-up completes at once.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import adsinit.InitCompleteListener;

import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.ln;

/** The process-wide ads start-up state, as MobileAdsInitializer drives it. */
public final class AdsInitManager {
    public static AdsInitManager instance;

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<Object> pendingListeners = new ArrayList<>();
    /** Created by ensureManager. */
    public RemoteManager remoteManager;
    /** The request settings; only touched (getClass) by the caller. */
    public final Object settings = new Object();

    public static AdsInitManager getInstance() {
        if (instance == null) {
            instance = new AdsInitManager();
        }
        return instance;
    }

    /** The adapter status, returned as it is. */
    public static Object convertStatus(Object status) {
        return status;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (remoteManager == null) {
            remoteManager = new RemoteManager();
        }
    }

    /** Marks the start-up done and tells the waiting listeners. */
    public void startInitialization() {
        ArrayList<Object> listeners;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (Object listener : listeners) {
            ((InitCompleteListener) listener).onInitializationComplete(null);
        }
    }

    /** The SDK's remote manager; here it only keeps what it is given. */
    public static final class RemoteManager {
        public ha0 initListener;
        public ln adapterCreator;

        /** No adapters here: an empty list. */
        public Object getAdapterStatus() throws RemoteException {
            return new ArrayList<>();
        }

        public void setInitListener(ha0 listener) {
            this.initListener = listener;
        }

        public void setAdapterCreator(ln creator) {
            this.adapterCreator = creator;
        }
    }
}
