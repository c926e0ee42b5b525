/*
 * Wraps one target object and implements many callback and factory interfaces, with each method
 * casting target to the type it needs. Only provide, onSuccess, onFailure, createLoader and
 * toString switch on kind. The other methods ignore kind and depend on the wrapper having been
 * built with a matching target. Several constructors build the target themselves. The longest
 * path, onPostMessage, turns a WebView web message into a data object and parses it as JSON to
 * start or finish a session in a keyed store.
 */
package app.webview.compat;

import adloader.AdLoaderBridge;

import analytics.EventListener;

import app.consent.ApplicationHolder;
import app.consent.ConsentState;
import app.consent.ConsentSupplier;
import app.consent.LazySupplier;

import app.events.EventForwarder;

import app.recording.DeferredCall;
import app.recording.EncoderSession;
import app.recording.SettingsSource;
import app.recording.WebMessagePortHolder;

import app.webview.WebMessageData;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.webkit.WebView;

import async.PendingTask;

import checks.ThreadChecks;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.ads.bo0;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.internal.ads.wh0;

import concurrent.FutureResult;

import config.Config;
import config.ConfigHolder;

import content.ContentInfoView;

import crash.CrashController;
import crash.CrashTask;
import crash.TaskAwait;

import di.InstanceProvider;

import engine.JobFactory;
import engine.JobListener;

import eventstore.SchemaHelper;

import executors.TaskExecutor;

import functions.Mapper;

import futures.AsyncTransform;
import futures.FutureListener;
import futures.FutureUtils;

import hooks.HookRegistry;

import inject.Factory;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import jobs.Job;

import json.JsonConfig;
import json.JsonEmitter;

import loaders.BoundedCache;
import loaders.FetcherFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ResourceLoader;

import measurement.AnalyticsConnector;
import measurement.AnalyticsConnectorImpl;

import media.EncoderCallback;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import peers.PeerFactory;

import pools.ObjectPool;

import results.ActivityOutcome;
import results.AuthResultListener;

import runnables.CompletionRunnable;

import serial.SerialExecutor;

import storage.StoreHelper;

import store.KeyedStore;

import suppliers.ProviderFactory;

import support.Logger;

import tasks.CompletionListener;

import wiring.EngineParts;

import work.CompletionSignal;

public class ObjectWrapper implements
        WebMessageListenerBoundaryInterface, AsyncTransform, AuthResultListener, ConfigHolder, CompletionListener, ContentInfoView, jw0, ConsentSupplier, EventListener, FutureListener, Factory, LoaderFactory, FetcherFactory,
        ProviderFactory {
    /**
     * Final, so a wrapper keeps the branch it was built for in every switching method.
     */
    public final int kind;
    /**
     * The kind-only constructor leaves this null, so methods that dereference it throw
     * NullPointerException unless it is assigned later.
     */
    public Object target;

    public ObjectWrapper() {
        this.kind = 25;
        this.target = new BoundedCache(4, 500L);
    }

    public ObjectWrapper(int kind) {
        this.kind = kind;
    }

    public ObjectWrapper(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    public ObjectWrapper(ContentInfo contentInfo) {
        this.kind = 10;
        // getClass() throws NullPointerException on a null argument, so a kind 10 wrapper always
        // has a non-null ContentInfo.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    public ObjectWrapper(Context context) {
        this.kind = 20;
        this.target = new StoreHelper(context, 1);
    }

    /**
     * The hook registry gets an EventForwarder that refers back to this wrapper, and it holds that
     * reference from construction on.
     */
    public ObjectWrapper(HookRegistry hookRegistry, WebMessagePortHolder webMessagePortHolder) {
        this.kind = 8;
        this.target = webMessagePortHolder;
        hookRegistry.register(new EventForwarder(1, this));
    }

    private final void handleError(Throwable th) {
    }

    /**
     * This accessor, getContentInfo, getSource2 and getClip2 assume a kind 10 wrapper; any other
     * target type throws ClassCastException.
     */
    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * The target must be an AnalyticsConnectorImpl, not just any AnalyticsConnector, and the
     * bundle is logged under fixed origin and event-name strings.
     */
    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) this.target)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Serialises obj with a JsonEmitter built from the target's type encoders, value encoders,
     * default encoder and null-skipping flag.
     */
    public String toXmlString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonConfig jsonConfig = (JsonConfig) this.target;
            JsonEmitter emitter = new JsonEmitter(stringWriter, jsonConfig.typeEncoders, jsonConfig.valueEncoders, jsonConfig.defaultEncoder, jsonConfig.skipNulls);
            emitter.write(obj);
            emitter.end();
            // Flushing the emitter's writer before reading the StringWriter sends any buffered
            // output into it.
            emitter.writer.flush();
        } catch (IOException unused) {
        }
        // An IOException is swallowed, so the returned text may be partial or empty.
        return stringWriter.toString();
    }

    /**
     * The controller's monitor is held for the whole call, so uncaught exceptions reported at the
     * same time are handled one after another.
     */
    public void handleUncaughtException(SettingsSource settingsSource, Thread thread, Throwable th) {
        CrashController controller = (CrashController) this.target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, (Throwable) null);
            }
            ThreadChecks.assertBackground();
            long currentTimeMillis = System.currentTimeMillis();
            SerialExecutor serialExecutor = controller.executors.common;
            CrashTask crashTask = new CrashTask(controller, currentTimeMillis, th, thread, settingsSource);
            PendingTask task;
            // The crash task is chained onto the executor's tail while its lock is held, so tasks
            // run in submission order and the tail always names the newest one.
            synchronized (serialExecutor.lock) {
                task = serialExecutor.tail = serialExecutor.tail.continueWith(serialExecutor.executor, new DeferredCall(15, crashTask));
            }
            try {
                // Blocks until the crash task finishes. A TimeoutException or any other Exception
                // is logged, not rethrown.
                TaskAwait.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public Object provide() {
        // Kind 16 builds a new ConsentState from the held application on every call; every other
        // kind delegates to a LazySupplier target.
        switch (this.kind) {
            case 16:
                Application application = (Application) ((ApplicationHolder) this.target).application;
                return new ConsentState(application);
            default:
                LazySupplier lazySupplier = (LazySupplier) this.target;
                // A missing supplier gives an IllegalStateException instead of a
                // NullPointerException.
                if (lazySupplier == null) {
                    throw new IllegalStateException();
                }
                return lazySupplier.provide();
        }
    }

    /**
     * Builds a "BANNER" request through the bridge using its own ad context, mostly null arguments
     * and an empty Bundle, and returns the request's result as a future.
     */
    @Override
    public FutureResult a_5() {
        AdLoaderBridge bridge = (AdLoaderBridge) this.target;
        return (FutureResult) bridge.buildRequest(bridge.adContext, null, "BANNER", null, null, 0, null, new Bundle(), null).result.toFuture();
    }

    /**
     * The mapper runs at once on the calling thread and its value is wrapped with
     * FutureUtils.immediate, so an exception from the mapper is thrown to the caller.
     */
    @Override
    public FutureResult apply(Object obj) {
        return FutureUtils.immediate(((Mapper) this.target).apply(obj));
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 1 ignores success; every other kind runs the target completion runnable.
        switch (this.kind) {
            case 1:
                return;
            default:
                ((CompletionRunnable) this.target).run();
                return;
        }
    }

    /**
     * Creates a new SchemaHelper on every call, using the context from the provider, the
     * SCHEMA_VERSION constant and a fixed events name.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.target).get();
        int intValue = Integer.valueOf(SchemaHelper.SCHEMA_VERSION);
        return new SchemaHelper(intValue, context, "com.google.android.datatransport.events");
    }

    /**
     * Reports the two web-message features that onPostMessage handles: listener delivery and
     * array-buffer payloads.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public Loader createLoader(LoaderRegistry loaderRegistry) {
        // Kind 24 loads from an AssetManager and passes this wrapper in as its fetcher factory.
        // Other kinds load from Resources through the registry's Uri-to-InputStream loader.
        switch (this.kind) {
            case 24:
                return new ResourceLoader(0, (AssetManager) this.target, this);
            default:
                return new ResourceLoader((Resources) this.target, loaderRegistry.build(Uri.class, InputStream.class));
        }
    }

    /**
     * Passes the response code and the intent's extras to the activity's result receiver when one
     * is set, then always finishes the activity.
     */
    @Override
    public void finishBillingActivity(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityOutcome outcome = (ActivityOutcome) obj;
        Intent intent = outcome.data;
        int responseCode = com.google.android.gms.internal.play_billing.u_2.e(intent, "ProxyBillingActivityV2").a;
        ResultReceiver resultReceiver = proxyBillingActivityV2.C0;
        if (resultReceiver != null) {
            // A null intent sends null extras instead of failing.
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        int resultCode = outcome.resultCode;
        // Logs unless the activity returned RESULT_OK (-1) and the response code is 0; the
        // activity finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.u_2.h("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }

    @Override
    public Config getConfig() {
        return (Config) this.target;
    }

    /**
     * The job argument is ignored; every completion only signals the target.
     */
    @Override
    public void onCompleted(Job job) {
        ((CompletionSignal) this.target).signal();
    }

    @Override
    public void onFailure(Throwable th) {
        // Only kind 1 reacts to a failure; every other kind drops it.
        switch (this.kind) {
            case 1:
                EncoderSession session = (EncoderSession) ((EncoderCallback) this.target).session;
                // Codec errors are reported with code 1 and all other throwables with code 0, each
                // with its message and the throwable as cause.
                if (th instanceof MediaCodec.CodecException) {
                    Throwable codecException = (MediaCodec.CodecException) th;
                    session.reportError(1, codecException.getMessage(), codecException);
                } else {
                    session.reportError(0, th.getMessage(), th);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean mainFrame, InvocationHandler invocationHandler2) {
        WebMessageData webMessageData;
        // The message and its ports arrive as InvocationHandlers and are cast to boundary
        // interfaces through Logger.castTo.
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) Logger.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        WebMessagePortHolder[] webMessagePortHolderArr = new WebMessagePortHolder[ports.length];
        // Each incoming port is wrapped in a new holder that keeps only the boundary port.
        // WebMessageCompat.toWebMessage later fills in the framework port when it is first needed.
        for (int i = 0; i < ports.length; i++) {
            WebMessagePortHolder webMessagePortHolder = new WebMessagePortHolder(6, false);
            webMessagePortHolder.boundaryPort = (WebMessagePortBoundaryInterface) Logger.castTo(WebMessagePortBoundaryInterface.class, ports[i]);
            webMessagePortHolderArr[i] = webMessagePortHolder;
        }
        // With payload support, type 0 becomes string data and type 1 becomes array-buffer data,
        // and any other type leaves the message null so it is dropped. Without that support,
        // getData supplies the string.
        if (Features.messagePayload.isEnabled()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) Logger.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type != 0) {
                webMessageData = type != 1 ? null : new WebMessageData(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), webMessagePortHolderArr);
            } else {
                webMessageData = new WebMessageData(webMessagePayloadBoundaryInterface.getAsString(), webMessagePortHolderArr);
            }
        } else {
            webMessageData = new WebMessageData(webMessageBoundaryInterface.getData(), webMessagePortHolderArr);
        }
        // Only a converted message reaches the reply proxy and the JSON session handling.
        if (webMessageData != null) {
            IsomorphicObjectBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) Logger.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            JsReplyProxyHolder replyProxyHolder = (JsReplyProxyHolder) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerFactory(1, jsReplyProxyBoundaryInterface));
            KeyedStore keyedStore = (KeyedStore) ((wh0) this.target).Y;
            String payload = webMessageData.getData();
            try {
                // The payload must be a JSON object with a "method" string and a "data" object
                // holding "adSessionId"; a missing field or non-JSON text throws JSONException,
                // which is logged and ignored. For
                // {"method":"startSession","data":{"adSessionId":"s1"}} a session s1 is started in
                // the store.
                JSONObject jSONObject = new JSONObject(payload);
                String string = jSONObject.getString("method");
                String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
                if (string.equals("startSession")) {
                    KeyedStore.startSession(keyedStore, string2);
                } else if (string.equals("finishSession")) {
                    HashMap hashMap = (HashMap) keyedStore.tracked;
                    bo0 bo0Var = (bo0) hashMap.get(string2);
                    if (bo0Var != null) {
                        bo0Var.a();
                        hashMap.remove(string2);
                    }
                }
            } catch (JSONException e) {
                r61.h("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    /**
     * Builds a new JobFactory on each call from the four executors, two listeners and object pool
     * held by the target parts.
     */
    @Override
    public Object createProvider() {
        EngineParts glue = (EngineParts) this.target;
        return new JobFactory((TaskExecutor) glue.firstExecutor, (TaskExecutor) glue.secondExecutor, (TaskExecutor) glue.thirdExecutor, (TaskExecutor) glue.fourthExecutor, (JobListener) glue.firstListener,
                (JobListener) glue.secondListener, (ObjectPool) glue.pool);
    }

    /**
     * Ignores kind and target, and builds a fetcher for the given asset path from the asset
     * manager.
     */
    @Override
    public com.bumptech.glide.load.data.d_2 createDataFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.j(assetManager, str, 1);
    }

    @Override
    public String toString() {
        // Kind 10 prints the wrapped ContentInfo inside a ContentInfoCompat{...} label; other
        // kinds use Object.toString.
        switch (this.kind) {
            case 10:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }
}
