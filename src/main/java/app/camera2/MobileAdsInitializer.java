/*
 * Holds six untyped fields whose meaning depends on how the instance was built, and each method
 * casts them to the types it expects. getInstance builds a lazily created singleton for gating
 * ads: a private preference file and its editor, an AtomicBoolean once-flag, and a consent
 * checker. checkAndMarkAdsShown, initializeMobileAds, configureBanner and loadAd all work from
 * that state. Other methods read the same fields as preview-session parts, consent-provider
 * factories, audio-encoder properties, ordered session sets, or messaging-request sources. A
 * method called on an instance built for another role fails with a ClassCastException at its first
 * cast.
 */
package app.camera2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ca0;
import com.google.android.gms.internal.ads.ha0;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.li;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.measurement.j4_2;

import adrequest.RequestBuilder;
import adrequest.RequestSpec;
import billing.PurchaseManager;
import adsclient.AdsConfig;
import adsclient.AdsContextWarmup;
import adsclient.AdsInitManager;
import adsclient.InitRunnable;
import adsinit.InitCompleteListener;
import adslog.AdsExecutors;
import adslog.AdsLog;
import adstate.AdState;
import appcore.AppHandle;
import callbacks.DispatchCallback;
import cameraimpl.DynamicRangeValues;
import cameraimpl.FixedSurface;
import cameraimpl.SessionErrorCallback;
import camerabase.DeferredSurface;
import camerabase.ErrorListenerHandle;
import camerabase.SessionDefinition;
import camerabase.SessionSetup;
import camerabase.TimeReference;
import checks.ObjectsUtil;
import common.LinkedNode;
import concurrent.SimpleExecutor;
import consent.CachedFactory;
import consent.ConsentChecker;
import consent.ConsentComponent;
import consent.ConsentEnvironment;
import consent.ConsentFormProvider;
import consent.ConsentForms;
import consent.ConsentLoader;
import consent.ConsentStore;
import consent.InstanceFactory;
import consent.SingletonFactory;
import consent.ValueHolder;
import encoder.AudioEncoderSettings;
import encoder.EncoderHandle;
import executors.ExecutorHelper;
import fullscreen.FullscreenAdCallback;
import fullscreen.FullscreenAdLoader;
import futures.FutureUtils;
import gmsinfo.GmsMetadata;
import heartbeat.HeartBeatController;
import heartbeat.HeartBeatReporter;
import heartbeat.HeartBeatStorage;
import heartbeat.StorageTask;
import helpers.CompatHelpers;
import inject.LazyProvider;
import installations.InstallationToken;
import installations.InstallationsApi;
import installations.InstallationsClient;
import rpc.ConfirmDialog;
import rpc.InlineExecutor;
import rpc.IpcClient;
import rpc.IpcRequest;
import rpc.ResponseContinuations;
import rpc.RpcClient;
import signin.SignInSettings;
import tasks.PendingTask;
import useragent.UserAgentSource;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MobileAdsInitializer implements InstanceFactory {

    /**
     * Assigned only at the end of getInstance, so a later call gets the first instance and its
     * context argument is not used.
     */
    public static MobileAdsInitializer instance;

    /**
     * These six fields have no fixed type: each constructor or factory stores its own kinds of
     * object, and each method casts them to match.
     */
    public Object stateStore;
    public Object configSource;
    public Object contextRef;
    public Object flag;
    public Object prefs;
    public Object editor;

    public static MobileAdsInitializer getInstance(Context context) {
        if (instance == null) {
            MobileAdsInitializer initializer = new MobileAdsInitializer();
            initializer.flag = new AtomicBoolean(false);
            initializer.contextRef = context;
            SharedPreferences prefs = context.getSharedPreferences("ads-settgs", Context.MODE_PRIVATE);
            initializer.prefs = prefs;
            initializer.editor = prefs.edit();
            initializer.stateStore = new AdState();
            initializer.configSource = (ConsentChecker) ((CachedFactory) ConsentComponent.from(context).consentCheckerFactory).create();
            // Ad setup starts at creation only if ads were shown before or consent allows a
            // request now.
            if (initializer.checkAndMarkAdsShown()) {
                initializer.initializeMobileAds();
            }
            instance = initializer;
        }
        return instance;
    }

    /**
     * In this role flag holds the preview Size and contextRef the RepeatingConfig, stateStore
     * receives the new FixedSurface, and editor keeps the error listener from the previous call.
     */
    public SessionDefinition createPreviewSession() {
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        Size previewSize = (Size) flag;
        // The buffer size is set before the Surface wraps the texture, so frames are produced at
        // the preview size.
        surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        final Surface surface = new Surface(surfaceTexture);
        SessionSetup sessionBuilder = SessionSetup.createFrom((RepeatingConfig) contextRef, previewSize);
        sessionBuilder.captureSetup.templateType = 1;
        stateStore = new FixedSurface(surface);
        // release the surface and its texture once the deferred surface terminates
        FutureUtils.addCallback(FutureUtils.wrapNonCancellable(((DeferredSurface) stateStore).terminationFuture),
                new LinkedNode(surface, surfaceTexture, 10, false), ExecutorHelper.defaultExecutor());
        sessionBuilder.addSurface((FixedSurface) stateStore, DynamicRangeValues.STANDARD, -1);
        // The listener from the last call is detached before a new one is stored, so only the
        // newest session reports to this instance.
        ErrorListenerHandle previousListener = (ErrorListenerHandle) editor;
        if (previousListener != null) {
            previousListener.detach();
        }
        ErrorListenerHandle listener = new ErrorListenerHandle(new SessionErrorCallback(4, this));
        editor = listener;
        sessionBuilder.errorListener = listener;
        return sessionBuilder.build();
    }

    /**
     * Expects the six-argument constructor and resolves its factories on each call, so every call
     * returns a new ConsentFormProvider.
     */
    @Override
    public Object create() {
        Application application = (Application) ((SingletonFactory) stateStore).create();
        ConsentEnvironment environment = (ConsentEnvironment) ((SingletonFactory) configSource).create();
        ConsentLoader loader = (ConsentLoader) ((CachedFactory) contextRef).create();
        ConsentStore store = (ConsentStore) ((SingletonFactory) flag).create();
        ConsentForms forms = (ConsentForms) ((ValueHolder) prefs).value;
        EncoderHandle handle = (EncoderHandle) editor;
        return new ConsentFormProvider(application, loader, store, forms, handle);
    }

    /**
     * Null checks run first and add to one string, so one exception names every gap: with mimeType
     * and bitrate unset the message reads "Missing required properties: mimeType bitrate".
     */
    public AudioEncoderSettings buildAudioSettings() {
        String missing;
        if ((String) stateStore == null) {
            missing = " mimeType";
        } else {
            missing = "";
        }
        if ((TimeReference) contextRef == null) {
            missing = CompatHelpers.append(missing, " inputTimebase");
        }
        if ((Integer) flag == null) {
            missing = CompatHelpers.append(missing, " bitrate");
        }
        if ((Integer) prefs == null) {
            missing = CompatHelpers.append(missing, " sampleRate");
        }
        if ((Integer) editor == null) {
            missing = CompatHelpers.append(missing, " channelCount");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        String mimeType = (String) stateStore;
        int profile = (Integer) configSource;
        AudioEncoderSettings settings = new AudioEncoderSettings(mimeType, profile, (TimeReference) contextRef,
                (Integer) flag, (Integer) prefs, (Integer) editor);
        // AAC requires an explicit profile
        if (Objects.equals(mimeType, "audio/mp4a-latm") && profile == -1) {
            throw new IllegalArgumentException("Encoder mime set to AAC, but no AAC profile was provided.");
        }
        return settings;
    }

    /**
     * Returns the continuation task rather than the task passed in, and the callback runs on
     * SimpleExecutor(0).
     */
    public PendingTask onTaskComplete(PendingTask task) {
        return task.continueWith(new SimpleExecutor(0), new DispatchCallback(17, this));
    }

    /**
     * Walks snapshotAll in order and releases each session until it reaches targetRepeating, which
     * is identity-compared and left as it is. With [A, B, C] and target B only A is released. If
     * the target is not found, every session is released.
     */
    public void releaseBefore(SessionHandle targetRepeating) {
        for (Object entry : snapshotAll()) {
            SessionHandle session = (SessionHandle) entry;
            if (session == targetRepeating) {
                return;
            }
            // Surfaces are closed and the list is set to null under the session's own lock, so a
            // later pass finds null and closes nothing twice.
            synchronized (session.lock) {
                List<DeferredSurface> list = session.configuredSurfaces;
                if (list != null) {
                    for (DeferredSurface deferredSurface : list) {
                        deferredSurface.close();
                    }
                    session.configuredSurfaces = null;
                }
            }
            session.opener.stop();
        }
    }

    /**
     * The copy is made under the configSource lock and keeps insertion order, so callers can
     * iterate it without holding that lock.
     */
    public ArrayList copyPrimary() {
        ArrayList arrayList;
        synchronized (this.configSource) {
            arrayList = new ArrayList<>((LinkedHashSet) this.contextRef);
        }
        return arrayList;
    }

    /**
     * Entries from the contextRef set come before those from the prefs set, and a session in both
     * sets appears twice. Java monitors are reentrant, so the inner locks on configSource do not
     * block.
     */
    public ArrayList snapshotAll() {
        ArrayList arrayList;
        synchronized (this.configSource) {
            arrayList = new ArrayList();
            arrayList.addAll(copyPrimary());
            synchronized (this.configSource) {
                arrayList.addAll(new ArrayList((LinkedHashSet) this.prefs));
            }
        }
        return arrayList;
    }

    public MobileAdsInitializer(ValueHolder applicationHolder, CachedFactory environmentFactory, CachedFactory loaderFactory,
            CachedFactory storeFactory, ValueHolder formsHolder, EncoderHandle handle) {
        this.stateStore = applicationHolder;
        this.configSource = environmentFactory;
        this.contextRef = loaderFactory;
        this.flag = storeFactory;
        this.prefs = formsHolder;
        this.editor = handle;
    }

    /**
     * A null set becomes the empty set. stateStore keeps an unmodifiable view of the caller's set,
     * while configSource gets an unmodifiable copy made through a HashSet.
     */
    public MobileAdsInitializer(Set set, String str, String str2) {
        Set set2;
        if (set == null) {
            set2 = Collections.EMPTY_SET;
        } else {
            set2 = Collections.unmodifiableSet(set);
        }
        this.stateStore = set2;
        Map emptyMap = Collections.EMPTY_MAP;
        this.contextRef = str;
        this.flag = str2;
        this.prefs = SignInSettings.DEFAULT_SETTINGS;
        HashSet hashSet = new HashSet(set2);
        Iterator iterator = emptyMap.values().iterator();
        if (iterator.hasNext()) {
            throw CompatHelpers.entryError(iterator);
        }
        this.configSource = Collections.unmodifiableSet(hashSet);
    }

    public MobileAdsInitializer() {
    }

    // Once stored as true, the flag stays set; otherwise the consent state decides.
    public boolean checkAndMarkAdsShown() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        if (((SharedPreferences) this.prefs).getBoolean("ads_shown", false)) {
            return true;
        }
        // Reached only while no true is stored, so the current consent answer is written each
        // time. A false result is rewritten on later calls until consent first returns true, and
        // that value then sticks.
        boolean canShow = ((ConsentChecker) this.configSource).canRequestAds();
        editor.putBoolean("ads_shown", canShow);
        editor.apply();
        return canShow;
    }

    /**
     * The purchase check comes before the once-flag, so a purchased user never sets it. The flag
     * then allows at most one attempt for each instance.
     */
    public void initializeMobileAds() {
        if (PurchaseManager.getInstance((Context) this.contextRef).isPurchased()) {
            return;
        }
        if (((AtomicBoolean) this.flag).getAndSet(true)) {
            return;
        }
        Context context = (Context) this.contextRef;
        InitCompleteListener listener = new InitCompleteListener();
        AdsInitManager manager = AdsInitManager.getInstance();
        // Under the manager lock, a caller that finds setup running only queues its listener. One
        // that finds setup done only reads adapter status. Only the first caller marks setup
        // running and goes on past this block.
        synchronized (manager.lock) {
            if (manager.initializing) {
                manager.pendingListeners.add(listener);
                return;
            } else if (manager.initialized) {
                synchronized (manager.managerLock) {
                    ObjectsUtil.checkState("MobileAds.initialize() must be called prior to getting initialization status.", manager.remoteManager != null);
                    try {
                        AdsInitManager.convertStatus(manager.remoteManager.getAdapterStatus());
                    } catch (RemoteException e) {
                        AdsLog.error("Unable to get Initialization status.");
                    }
                }
                return;
            } else {
                manager.initializing = true;
                manager.pendingListeners.add(listener);
            }
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (manager.managerLock) {
            try {
                manager.ensureManager(context);
                manager.remoteManager.setInitListener(new ha0(1, manager));
                manager.remoteManager.setAdapterCreator(new ln());
                manager.settings.getClass();
                manager.settings.getClass();
            } catch (RemoteException e) {
                AdsLog.errorWithCause("MobileAdsSettingManager initialization failed", e);
            }
            kh.a(context);
            // Setup runs on the background executor when li.a and kh.rb are both true. It runs on
            // the serial executor when li.b and kh.rb are true. Otherwise it runs on the calling
            // thread.
            if (!((Boolean) li.a.p()).booleanValue() || !((Boolean) AdsConfig.instance.flags.read(kh.rb)).booleanValue()) {
                if (((Boolean) li.b.p()).booleanValue() && ((Boolean) AdsConfig.instance.flags.read(kh.rb)).booleanValue()) {
                    AdsExecutors.serial.execute(new InitRunnable(manager, 1));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    manager.startInitialization();
                }
            } else {
                AdsLog.debug("Initializing on bg thread");
                AdsExecutors.background.execute(new InitRunnable(manager, 0));
            }
            new AdsContextWarmup(context);
            new AdsContextWarmup(context);
            new AdsContextWarmup(context);
        }
    }

    /**
     * When purchased, sets the view's visibility to 8 and calls c() and then a() on it, with no ad
     * request. Otherwise a request is made only if the consent gate passes.
     */
    public void configureBanner(AdView adView) {
        if (PurchaseManager.getInstance((Context) this.contextRef).isPurchased()) {
            adView.setVisibility(8);
            adView.c();
            adView.a();
            return;
        }
        if (checkAndMarkAdsShown()) {
            RequestBuilder requestBuilder = new RequestBuilder(4);
            RequestSpec request = new RequestSpec(requestBuilder);
            adView.b(request);
        }
    }

    /**
     * When purchased or when consent is refused, the callback is never handed to the loader, so it
     * receives nothing from this call.
     */
    public void loadAd(String str, FullscreenAdCallback callback) {
        Context context = (Context) this.contextRef;
        if (PurchaseManager.getInstance(context).isPurchased()) {
            return;
        }
        if (checkAndMarkAdsShown()) {
            RequestBuilder requestBuilder = new RequestBuilder(4);
            RequestSpec request = new RequestSpec(requestBuilder);
            FullscreenAdLoader.load(context, str, request, callback);
        }
    }

    /**
     * Here stateStore is the AppHandle, configSource the ca0 metadata, editor the installations
     * client, and prefs and flag the lazy heartbeat and user-agent providers. "sender" and
     * "subtype" both take str.
     */
    public void addRequestExtras(String str, String str2, Bundle bundle) throws ExecutionException, InterruptedException {
        bundle.putString("scope", str2);
        bundle.putString("sender", str);
        bundle.putString("subtype", str);
        AppHandle app = (AppHandle) this.stateStore;
        app.checkNotDeleted();
        bundle.putString("gmp_app_id", app.options.applicationId);
        ca0 metadata = (ca0) this.configSource;
        int gmsVersion;
        synchronized (metadata) {
            // A cached value of 0 means not yet looked up. If package info stays null, 0 is kept
            // and sent, and the lookup runs again on the next call.
            if (metadata.c == 0) {
                PackageInfo info = metadata.c("com.google.android.gms");
                if (info != null) {
                    metadata.c = info.versionCode;
                }
            }
            gmsVersion = metadata.c;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((ca0) this.configSource).a());
        ca0 versionMetadata = (ca0) this.configSource;
        String versionName;
        synchronized (versionMetadata) {
            // The version name is loaded once through f() under the metadata lock and then reused.
            if ((String) versionMetadata.e == null) {
                versionMetadata.f();
            }
            versionName = (String) versionMetadata.e;
        }
        bundle.putString("app_ver_name", versionName);
        AppHandle namedApp = (AppHandle) this.stateStore;
        namedApp.checkNotDeleted();
        String appName = namedApp.name;
        // If SHA-1 is unavailable the placeholder is sent. Otherwise the digest of the app name's
        // default-charset bytes is Base64-encoded with flags 11.
        String nameHash = "[HASH-ERROR]";
        try {
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException ignored) {
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        // A failed or empty token is only logged and the request goes on without that header.
        // Failures from the id fetch below are not caught and reach the caller.
        try {
            String authToken = ((InstallationToken) j4_2.b(((InstallationsClient) (InstallationsApi) this.editor).fetchToken())).token;
            if (!TextUtils.isEmpty(authToken)) {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            }
        } catch (ExecutionException | InterruptedException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        bundle.putString("appid", (String) j4_2.b(((InstallationsClient) (InstallationsApi) this.editor).fetchId()));
        bundle.putString("cliv", "fcm-25.0.0");
        HeartBeatReporter reporter = (HeartBeatReporter) ((LazyProvider) this.prefs).get();
        UserAgentSource userAgentSource = (UserAgentSource) ((LazyProvider) this.flag).get();
        if (reporter != null && userAgentSource != null) {
            HeartBeatController controller = (HeartBeatController) reporter;
            int logType;
            // Under the controller lock, storage decides if a heartbeat is due for the default
            // key. If so, a StorageTask records today's formatted date and logType becomes 3,
            // otherwise 1. The client headers are added only when logType is not 1, and only when
            // both providers gave a value.
            synchronized (controller) {
                long currentTimeMillis = System.currentTimeMillis();
                HeartBeatStorage storage = (HeartBeatStorage) controller.storageProvider.get();
                boolean shouldSend;
                synchronized (storage) {
                    shouldSend = storage.shouldSend(HeartBeatStorage.DEFAULT_KEY, currentTimeMillis);
                }
                if (shouldSend) {
                    synchronized (storage) {
                        String date = storage.formatDate(System.currentTimeMillis());
                        storage.store.submit(new StorageTask(0, storage, date));
                    }
                    logType = 3;
                } else {
                    logType = 1;
                }
            }
            if (logType != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(EnumMappings.logTypeCode(logType)));
                bundle.putString("Firebase-Client", userAgentSource.getUserAgent());
            }
        }
    }

    /**
     * A failure while adding extras comes back as a failed task instead of an exception.
     */
    public PendingTask sendMessage(String str, String str2, Bundle bundle) {
        try {
            addRequestExtras(str, str2, bundle);
        } catch (InterruptedException | ExecutionException e) {
            return j4_2.f(e);
        }
        RpcClient rpcClient = (RpcClient) this.contextRef;
        InlineExecutor executor = InlineExecutor.INSTANCE;
        GmsMetadata metadata = rpcClient.metadata;
        // For versions below 12000000 the request goes through the instance-id service if one is
        // present, and otherwise fails with MISSING_INSTANCEID_SERVICE.
        if (metadata.versionCode() < 12000000) {
            // older services go through the instance-id service, if present
            if (metadata.iidImplementation() != 0) {
                return rpcClient.sendViaService(bundle).continueWithTask(executor, new ConfirmDialog(1, rpcClient, bundle));
            }
            return j4_2.f(new IOException("MISSING_INSTANCEID_SERVICE"));
        }
        IpcClient client = IpcClient.getInstance(rpcClient.context);
        int requestId;
        synchronized (client) {
            // The shared counter is read and incremented under the client lock, so concurrent
            // senders get distinct request ids.
            requestId = client.nextRequestId++;
        }
        // Both continuations run on InlineExecutor.INSTANCE, and this one extracts the result from
        // the IPC response.
        return client.send(new IpcRequest(requestId, 1, bundle, 1)).continueWith(executor, ResponseContinuations.EXTRACT);
    }
}
