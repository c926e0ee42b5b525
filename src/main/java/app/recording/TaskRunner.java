/*
 * Runnable whose run() casts three untyped fields per kind number to carry out one of many
 * unrelated deferred actions. These include error delivery, finishing an encoder stop, observer
 * registration, Crashlytics custom keys, processor renderer setup, listing saved files for
 * activities, emoji font loading, recorder surface configuration and audio callback setup. The
 * typed constructors fix both the kind and which field holds what. With the four-argument
 * constructor, callers must pass objects whose types match that kind's casts, or run() throws
 * ClassCastException.
 */
package app.recording;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import audio.AudioSource;
import audio.AudioSourceHolder;
import audio.AudioStream;
import audio.RoutingListener;

import audiocompat.AudioRecordCompat;

import callbacks.SessionCallback;

import camera.ProfileCriteria;
import camera.SurfaceRequest;

import capture.SessionCallbackWrapper;

import obvevio.apps.calculatoractions.CameraActivity;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.VoiceActivity;

import com.google.android.gms.internal.ads.l10;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.play_billing.n1_2;

import common.KeysMap;
import common.RequestMonitor;

import completion.Completer;
import completion.CompleterFuture;

import concurrency.Checks;
import concurrency.SequentialExecutor;

import core.MutableSurfaceRegistry;
import core.StateObserver;
import core.StateSource;
import core.SurfaceRegistry;
import core.SurfaceUpdateListener;

import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsCore;

import deferred.ConfigureResolver;

import emoji.FontMetadataLoader;
import emoji.LoaderCallback;
import emoji.MetadataRepoLoader;

import encoding.BufferProviderState;
import encoding.EncoderFactory;

import fontprovider.FontProviderResult;

import futures.FutureUtils;
import futures.ImmediateFailedFuture;

import handlers.CallbackAdapter;

import app.files.FileImporter;

import imports.ImportCallback;

import intents.IntentHandler;

import listenable.ObservableFuture;

import logging.Logger;

import names.StateNames;

import observers.ObserverRegistry;

import processing.SurfaceOutput;
import processing.SurfaceProcessor;
import app.camera.TaskRunnable;

import quirks.DeviceQuirks;

import rendering.EffectProcessor;

import settings.AppSettings;
import settings.VoiceAppSettings;

import sorting.ItemComparator;

import startup.MetadataLoader;

import states.RequestListener;
import states.StateOrdinals;

import tasks.TaskCompletion;

import transitions.AnimationInfo;
import transitions.TransitionEffect;

import util.Utils;

import app.model.FileItem;

import video.AudioCallback;
import video.MediaSpec;
import video.PendingSurfaceListener;
import video.Recorder;
import video.RecorderSurfaceProvider;
import video.SessionFutureResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object payload;
    public final Object target;
    public final Object callback;

    /**
     * Kind 3 layout: the holder goes in target, the executor in callback and the error callback in
     * payload, as case 3 reads them.
     */
    public TaskRunner(EncoderHolder holder, Executor executor, ErrorCallback errorCallback) {
        this.kind = 3;
        this.target = holder;
        this.callback = executor;
        this.payload = errorCallback;
    }

    /**
     * Kind 0 layout: the message goes in target and the error in callback; only these two reach
     * the FailureResult.
     */
    public TaskRunner(ErrorCallback errorCallback, int code, String message, Throwable error) {
        this.kind = 0;
        this.payload = errorCallback;
        this.target = message;
        this.callback = error;
    }

    /**
     * Generic form: what each field holds is defined by the matching case in run().
     */
    public TaskRunner(Object payload, Object target, Object callback, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
        this.callback = callback;
    }

    /**
     * Kind 8: the processor's renderer is initialised with the criteria, and the completer reports
     * the outcome.
     */
    public TaskRunner(SurfaceProcessor processor, ProfileCriteria criteria, Completer completer) {
        this.kind = 8;
        Map map = Collections.EMPTY_MAP;
        this.payload = processor;
        this.target = criteria;
        this.callback = completer;
    }

    /**
     * Kind 10: the same as kind 8, but for an EffectProcessor.
     */
    public TaskRunner(EffectProcessor processor, ProfileCriteria criteria, Completer completer) {
        this.kind = 10;
        Map map = Collections.EMPTY_MAP;
        this.payload = processor;
        this.target = criteria;
        this.callback = completer;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Wraps the message and error into a FailureResult and delivers it on whatever thread
            // runs this task.
            case 0: {
                ErrorCallback self = (ErrorCallback) payload;
                String message = (String) target;
                Throwable error = (Throwable) callback;
                self.onError(new FailureResult(message, error));
                return;
            }

            // Finishes an encoder stop once encoded data and input buffers have been returned,
            // then decides the session's next state.
            case 1: {
                final EncoderSession session = (EncoderSession) payload;
                final ArrayList data = (ArrayList) target;
                final Runnable callback = (Runnable) this.callback;
                // A released session (state 8) leaves the codec untouched.
                if (session.state != 8) {
                    if (!data.isEmpty()) {
                        Logger.debug(session.tag, "encoded data and input buffers are returned");
                    }
                    // The codec is stopped outright for non-surface input, for a forced stop, or
                    // when the device has the StopCodecAfterSurfaceRemovalCrashMediaServer quirk.
                    // Otherwise it is only flushed, and isFlushed makes the later reset skip it.
                    if (!(session.input instanceof SurfaceInput) || session.forceStop
                            || DeviceQuirks.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) != null) {
                        session.codec.stop();
                    } else {
                        session.codec.flush();
                        session.isFlushed = true;
                    }
                }

                // The state is read only after the callback has run, so the branch below uses that
                // value.
                callback.run();
                int state = session.state;
                // Example: after state 5 the codec is reset unless flushed, the state goes to 1
                // and the session starts again; state 6 is also paused again; state 7 releases
                // instead.
                if (state == 7) {
                    session.releaseInternal();
                } else {
                    if (!session.isFlushed) {
                        session.resetCodec();
                    }
                    session.setState(1);
                    if (state == 5 || state == 6) {
                        session.startInternal();
                        if (state == 6) {
                            session.pauseInternal();
                        }
                    }
                }
                return;
            }

            // Registers the observer with its executor, then posts the current state to it, so the
            // observer begins with a known value.
            case 2: {
                final RecorderSession session = (RecorderSession) payload;
                final StateObserver listener = (StateObserver) target;
                final Executor executor = (Executor) callback;
                Map listeners = session.observers;
                // getClass() serves as a null check on the listener and executor, throwing
                // NullPointerException before the map is changed.
                listener.getClass();
                executor.getClass();
                listeners.put(listener, executor);
                final BufferProviderState state = session.state;
                executor.execute(new StateNotifier(5, listener, state));
                return;
            }

            // Posts CallbackRunnable kind 1 to the caller's executor unless the encoder is
            // released. If the executor rejects it, the failure is only logged.
            case 3: {
                EncoderHolder holder = (EncoderHolder) target;
                Executor executor = (Executor) callback;
                ErrorCallback listener = (ErrorCallback) payload;
                EncoderSession encoder = holder.encoder;
                if (encoder.state != 8) {
                    try {
                        executor.execute(new CallbackRunnable(listener, 1));
                    } catch (RejectedExecutionException e) {
                        Logger.warnWithCause(encoder.tag, "Unable to post to the supplied executor.", e);
                    }
                }
                return;
            }

            case 4: {
                WebMessagePortHolder webMessagePortHolder = (WebMessagePortHolder) payload;
                StateSource newOffset = (StateSource) target;
                StateSource oldOffset = (StateSource) callback;
                androidx.lifecycle.d0_2 mOffset = (androidx.lifecycle.d0_2) webMessagePortHolder.source;
                // newOffset is handed on only when non-null; oldOffset is passed to f every time.
                if (newOffset != null)
                    mOffset.j(newOffset);
                mOffset.f(oldOffset);
                return;
            }

            // Sets a Crashlytics custom key. If setKey throws IllegalArgumentException, it is
            // rethrown when the app is debuggable (ApplicationInfo.FLAG_DEBUGGABLE, value 2);
            // otherwise it is logged and dropped.
            case 5: {
                CrashlyticsCore reportingAsync = (CrashlyticsCore) payload;
                String key = (String) target;
                String value = (String) callback;
                CrashlyticsController crashlytics = reportingAsync.controller;
                crashlytics.getClass();
                try {
                    ((KeysMap) crashlytics.userMetadata.customKeys).setKey(key, value);
                } catch (IllegalArgumentException e) {
                    Context context = crashlytics.context;
                    // A null context skips the debuggable test, so the error is only logged.
                    if (context != null && (context.getApplicationInfo().flags & 2) != 0) {
                        throw e;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
                }
                return;
            }

            // The completion is signalled in finally, so the task completes with null even when
            // handle throws; the exception still propagates.
            case 6: {
                IntentHandler self = (IntentHandler) payload;
                Intent intent = (Intent) target;
                TaskCompletion task = (TaskCompletion) callback;
                try {
                    self.handle(intent);
                } finally {
                    task.complete(null);
                }
                return;
            }

            // The released flag is read when this runs, not when it was posted, so a release in
            // between picks the failure path.
            case 7: {
                final SurfaceProcessor camera = (SurfaceProcessor) payload;
                final Runnable onSuccess = (Runnable) target;
                final Runnable onFailure = (Runnable) callback;
                if (!camera.released) {
                    onSuccess.run();
                } else {
                    onFailure.run();
                }
                return;
            }

            // Initialises the renderer; success completes with null. A RuntimeException fails the
            // completer instead of escaping into the executor.
            case 8: {
                final SurfaceProcessor camera = (SurfaceProcessor) payload;
                final ProfileCriteria profileSettings = (ProfileCriteria) target;
                Map map = Collections.EMPTY_MAP;
                Completer completer = (Completer) callback;
                try {
                    camera.renderer.init(profileSettings);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }

            case 9: {
                ObserverRegistry manager = (ObserverRegistry) payload;
                SurfaceOutput self = (SurfaceOutput) target;
                Map.Entry entry = (Map.Entry) callback;
                manager.dispatch(self, entry);
                return;
            }

            // Same as kind 8, but for an EffectProcessor's renderer.
            case 10: {
                final EffectProcessor camera = (EffectProcessor) payload;
                final ProfileCriteria profileSettings = (ProfileCriteria) target;
                Map map = Collections.EMPTY_MAP;
                Completer completer = (Completer) callback;

                try {
                    camera.renderer.init(profileSettings);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }

            // Same run-time release check as kind 7, for an EffectProcessor.
            case 11: {
                final EffectProcessor camera = (EffectProcessor) payload;
                final Runnable onSuccess = (Runnable) target;
                final Runnable onFailure = (Runnable) callback;
                if (!camera.released) {
                    onSuccess.run();
                } else {
                    onFailure.run();
                }
                return;
            }

            // Lists saved camera recordings from Camera_Recordings under the app's external files
            // directory. It fills the LinkedList from target in place, sorts it, and posts it back
            // through the Handler as TaskRunnable kind 5.
            case 12: {
                final CameraActivity self = (CameraActivity) payload;
                int flag = CameraActivity.defaultFlag;
                File dir = new File(self.getExternalFilesDir(null), "Camera_Recordings");
                LinkedList items = (LinkedList) target;
                Handler callback = (Handler) this.callback;
                try {
                    // listFiles() returns null for a missing directory, so the loop throws at once
                    // and the catch keeps whatever was added.
                    for (File item : dir.listFiles()) {
                        // Names ending in mp4 qualify; the text after the last dot is then cut
                        // off, e.g. "clip_3.mp4" becomes "clip_3".
                        if (!item.isDirectory() && item.getName().endsWith("mp4")) {
                            String name = item.getName();
                            if (name.contains(".")) {
                                name = name.substring(0, name.lastIndexOf("."));
                            }
                            // the file still being recorded is left out of the list
                            if (AppSettings.getInstance().recording) {
                                // The in-progress file is recognised by a name that ends in the
                                // formatted recording_count preference, which defaults to 0.
                                String partial = Utils.formatCount(self.appSettings.prefs.getLong("recording_count", 0L));
                                if (name.endsWith(partial))
                                    continue;
                            }
                            String details = Utils.formatDate(item) + " \u2022 " + Utils.formatSize(item);
                            items.add(new FileItem(R.drawable.ic_file_video, name, details, item, true));
                        }
                    }
                } catch (Exception e) {
                    // a missing or unreadable folder leaves the list as it is
                }
                // ItemComparator kind 4 fixes the order before the list goes back to the UI
                // thread.
                items.sort(new ItemComparator(4));
                callback.post(new TaskRunnable(5, self, items));
                return;
            }

            // Same scan for txt files in Notes, with no in-progress filter. The list is sorted
            // with ItemComparator kind 5 and posted as TaskRunnable kind 6.
            case 13: {
                final NotesActivity activity = (NotesActivity) payload;
                int value = NotesActivity.DEFAULT_VALUE;
                File dir = new File(activity.getExternalFilesDir(null), "Notes");
                LinkedList items = (LinkedList) target;
                Handler callback = (Handler) this.callback;
                try {
                    for (File item : dir.listFiles()) {
                        if (!item.isDirectory() && item.getName().endsWith("txt")) {
                            String name = item.getName();
                            if (name.contains(".")) {
                                name = name.substring(0, name.lastIndexOf("."));
                            }
                            String details = Utils.formatDate(item) + " \u2022 " + Utils.formatSize(item);
                            items.add(new FileItem(R.drawable.ic_file_notes, name, details, item));
                        }
                    }
                } catch (Exception e) {
                    // a missing or unreadable folder leaves the list as it is
                }
                items.sort(new ItemComparator(5));
                callback.post(new TaskRunnable(6, activity, items));
                return;
            }

            // Same scan for mp3 files in Voice_Recordings, skipping the file still being recorded
            // according to VoiceAppSettings. The list is sorted with ItemComparator kind 8 and
            // posted as TaskRunnable kind 10.
            case 14: {
                final VoiceActivity activity = (VoiceActivity) payload;
                int value = VoiceActivity.DEFAULT_VALUE;
                File dir = new File(activity.getExternalFilesDir(null), "Voice_Recordings");
                LinkedList items = (LinkedList) target;
                Handler callback = (Handler) this.callback;
                try {
                    for (File item : dir.listFiles()) {
                        if (!item.isDirectory() && item.getName().endsWith("mp3")) {
                            String name = item.getName();
                            if (name.contains(".")) {
                                name = name.substring(0, name.lastIndexOf("."));
                            }
                            // the file still being recorded is left out of the list
                            if (VoiceAppSettings.getInstance().recording) {
                                String partial = Utils.formatCount(activity.settings.prefs.getLong("recording_count", 0L));
                                if (name.endsWith(partial))
                                    continue;
                            }
                            String details = Utils.formatDate(item) + " \u2022 " + Utils.formatSize(item);
                            items.add(new FileItem(R.drawable.ic_file_audio, name, details, item));
                        }
                    }
                } catch (Exception e) {
                    // a missing or unreadable folder leaves the list as it is
                }
                items.sort(new ItemComparator(8));
                callback.post(new TaskRunnable(10, activity, items));
                return;
            }

            // Finds the emoji font provider, gives its loader the thread pool under the loader's
            // lock, and starts loading with a LoaderCallback. Any Throwable goes to
            // mGlyphChecker.k and the pool is shut down; a missing provider counts as one.
            case 15: {
                MetadataLoader metadataRepoLoader = (MetadataLoader) payload;
                n1_2 mGlyphChecker = (n1_2) target;
                ThreadPoolExecutor threadPool = (ThreadPoolExecutor) callback;
                try {
                    FontProviderResult emojiCompatDelegate = d5_2.b(metadataRepoLoader.context);
                    if (emojiCompatDelegate == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader loader = (FontMetadataLoader) (MetadataRepoLoader) emojiCompatDelegate.loader;
                    synchronized (loader.lock) {
                        loader.executor = threadPool;
                    }
                    ((MetadataRepoLoader) emojiCompatDelegate.loader).load(new LoaderCallback(mGlyphChecker, threadPool));
                } catch (Throwable t) {
                    mGlyphChecker.k(t);
                    threadPool.shutdown();
                }
                return;
            }

            // Replaces the pending surface request. An earlier request not yet serviced is
            // declined first, so it is not left unanswered. Then the new request and listener are
            // stored and configured with the flag true.
            case 16: {
                Recorder recorder = (Recorder) payload;
                SurfaceRequest mPendingRequest = (SurfaceRequest) target;
                SurfaceUpdateListener mSurfaceUpdateListener = (SurfaceUpdateListener) callback;

                if (recorder.pendingSurfaceRequest != null && !recorder.pendingSurfaceRequest.isServiced()) {
                    recorder.pendingSurfaceRequest.decline();
                }

                recorder.pendingSurfaceRequest = mPendingRequest;
                recorder.pendingSurfaceUpdateListener = mSurfaceUpdateListener;
                recorder.configureSurface(mPendingRequest, mSurfaceUpdateListener, true);
                return;
            }

            // Builds a new encoder session for a surface request unless the request is already
            // serviced. It is also skipped when the current session, in ordinal 1 or 3, already
            // holds this same request. Skipped requests only log a warning; an ordinal outside 0
            // to 4 throws.
            case 17: {
                final RecorderSurfaceProvider self = (RecorderSurfaceProvider) payload;
                final SurfaceRequest request = (SurfaceRequest) target;
                final SurfaceUpdateListener surfaceUpdateListener = (SurfaceUpdateListener) callback;
                final Recorder videoSource = self.recorder;
                if (!request.isServiced()) {
                    final l10 oldEncoderSession = videoSource.encoderSession;
                    final SequentialExecutor surfaceUpdateExecutor = videoSource.sequentialExecutor;
                    final int state = StateOrdinals.ordinal(oldEncoderSession.b);
                    final boolean alreadyConfigured;
                    switch (state) {
                        case 0:
                        case 2:
                        case 4:
                            alreadyConfigured = false;
                            break;
                        case 1:
                        case 3:
                            // Reference equality: a different request, even an equal one, still
                            // leads to a new session.
                            alreadyConfigured = (SurfaceRequest) oldEncoderSession.h == request;
                            break;
                        default:
                            throw new IllegalStateException("State " + StateNames.sessionStateName(oldEncoderSession.b)
                                    + " is not handled");
                    }
                    if (!alreadyConfigured) {
                        final l10 newEncoderSession = new l10(videoSource.executor, surfaceUpdateExecutor,
                                videoSource.encoderExecutor);
                        MediaSpec mediaSpec = (MediaSpec) Recorder.currentValue(videoSource.mediaSpecSource);
                        EncoderFactory encoderFactory = videoSource.encoderFactory;
                        ObservableFuture configured;
                        // A newly built session is expected at ordinal 0; otherwise configured is
                        // an already-failed future rather than a thrown exception.
                        if (StateOrdinals.ordinal(newEncoderSession.b) != 0) {
                            IllegalStateException e = new IllegalStateException("configure() shouldn't be called in "
                                    .concat(StateNames.sessionStateName(newEncoderSession.b)));
                            configured = new ImmediateFailedFuture(1, e);
                        } else {
                            // Raw state 2 is set and the request stored before both completer
                            // futures are created, so they are made against the configured
                            // session.
                            newEncoderSession.b = 2;
                            newEncoderSession.h = request;
                            Logger.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newEncoderSession);
                            newEncoderSession.k = com.bumptech.glide.c_2.k(new SessionFutureResolver(newEncoderSession, 0));
                            newEncoderSession.m = com.bumptech.glide.c_2.k(new SessionFutureResolver(newEncoderSession, 1));
                            CompleterFuture configureFuture = com.bumptech.glide.c_2.k(new ConfigureResolver(
                                    newEncoderSession, request, surfaceUpdateListener, encoderFactory, mediaSpec, 3));
                            FutureUtils.addCallback(configureFuture, new SessionCallback(21, newEncoderSession),
                                    (Executor) newEncoderSession.d);
                            configured = FutureUtils.nonCancellable(configureFuture);
                        }
                        // The recorder switches to the new session before configuration finishes.
                        // CallbackAdapter kind 26 handles the result on the surface-update
                        // executor.
                        videoSource.encoderSession = newEncoderSession;
                        FutureUtils.addCallback(configured, new CallbackAdapter(self, newEncoderSession, 26, false),
                                surfaceUpdateExecutor);
                        return;
                    }
                }
                Logger.warn("Recorder", "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() + " VideoEncoderSession: " + videoSource.encoderSession + " has been configured with a persistent in-progress recording.");
                return;
            }

            // Cancels a surface update, which must happen on the main thread. It sets the
            // in-progress flag, then removes the surface from both the builder's surface list and
            // the registry's pending surfaces.
            case 18: {
                AtomicBoolean mIsInProgress = (AtomicBoolean) payload;
                SurfaceRegistry registry = (MutableSurfaceRegistry) target;
                PendingSurfaceListener surface2 = (PendingSurfaceListener) callback;
                Checks.checkState("Surface update cancellation should only occur on main thread.", Utils.isMainThread());
                mIsInProgress.set(true);
                ((ArrayList) registry.builder.surfaces).remove(surface2);
                registry.pendingSurfaces.remove(surface2);
                return;
            }

            case 19: {
                SessionCallbackWrapper wrapper = (SessionCallbackWrapper) payload;
                CameraCaptureSession session = (CameraCaptureSession) target;
                Surface surface = (Surface) callback;

                // Forwards onSurfacePrepared to the wrapped callback on the executor's thread.
                wrapper.callback.onSurfacePrepared(session, surface);
                return;
            }

            // Stores the callback and its executor only while the audio source is at ordinal 0.
            // Ordinals 1 and 2 throw AssertionError; any other ordinal leaves it unchanged.
            case 20: {
                AudioSource audioSource = (AudioSource) payload;
                Executor executor = (Executor) target;
                CallbackAdapter callback = (CallbackAdapter) this.callback;
                int state = StateOrdinals.ordinal(audioSource.state);
                switch (state) {
                    case 0:
                        audioSource.callbackExecutor = executor;
                        audioSource.callback = callback;
                        break;
                    case 1:
                    case 2:
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                }
                return;
            }

            // Sets the audio stream's callback and executor; the stream must be neither started
            // nor released.
            case 21: {
                AudioSourceHolder holder = (AudioSourceHolder) payload;
                AudioCallback callback = (AudioCallback) target;
                SequentialExecutor executor = (SequentialExecutor) this.callback;
                AudioStream audioStream = holder.audioStream;
                Checks.checkState("AudioStream can not be started when setCallback.", !audioStream.started.get());
                audioStream.checkNotReleased();
                audioStream.callback = callback;
                audioStream.callbackExecutor = executor;
                // On API 29+, an existing routing listener is removed before being added again, so
                // it is never registered twice. It is created only once and then re-added with the
                // new executor, where routing changes are delivered.
                if (Build.VERSION.SDK_INT >= 29) {
                    RoutingListener routedChangedListener = audioStream.routingListener;
                    if (routedChangedListener != null) {
                        AudioRecordCompat.removeRoutingListener(audioStream.audioRecord, routedChangedListener);
                    }
                    if (audioStream.routingListener == null) {
                        audioStream.routingListener = new RoutingListener(audioStream);
                    }
                    AudioRecordCompat.addRoutingListener(audioStream.audioRecord, executor, audioStream.routingListener);
                }
                return;
            }

            case 22: {
                TransitionEffect effect = (TransitionEffect) payload;
                View view = (View) target;
                qt transitioningViews = (AnimationInfo) callback;

                // Ends the view's transition on the effect's container before e() is called on the
                // AnimationInfo.
                effect.container.endViewTransition(view);
                transitioningViews.e();
                return;
            }

            // Logs the finished listener and drops its future from the monitor's pending requests;
            // getClass() fails fast on a null monitor.
            case 23: {
                final RequestMonitor r = (RequestMonitor) payload;
                final RequestListener listener = (RequestListener) target;
                final ObservableFuture id = (ObservableFuture) callback;
                r.getClass();
                Log.d("RequestMonitor", "RequestListener " + listener + " done " + r);
                List requests = (List) r.pendingRequests;
                requests.remove(id);
                return;
            }

            // Every kind not listed above, 24 and up included, is treated as a file import.
            // deleteRecursively runs on this thread, and the ImportCallback is posted only if it returns
            // normally.
            default: {
                // For example, an import whose deleteRecursively throws never posts ImportCallback
                // kind 7 to the handler.
                FileImporter importer = (FileImporter) payload;
                File source = (File) target;
                Handler handler = (Handler) callback;
                FileImporter.deleteRecursively(source);
                handler.post(new ImportCallback(importer, 7));
                return;
            }

        }
    }
}
