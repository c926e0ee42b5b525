/*
 * Uses one Runnable class for many unrelated small jobs, each chosen by the integer kind and
 * applied to the target and argument objects, so the same class can be posted to executors and
 * Handlers across the app. The kinds cover camera surface setup, capture-result dispatch, use-case
 * state, audio source state, list screens refreshed from loaded data, and note file loading. Some
 * kinds run as pairs across threads: a background kind posts a follow-up to a Handler, for example
 * kind 7 posts kind 8, and kind 18 posts kind 19 or an IndexedTask. For each kind, target and
 * argument must have the exact types it casts to, or run throws ClassCastException.
 */
package app.camera;

import adapters.ContactListAdapter;
import audio.AudioSource;
import audio.AudioSourceException;
import audio.AudioStream;
import audio.AudioStreamTask;
import camera2.CaptureResultCallback;
import camera2.CaptureResultDispatcher;
import camera2.CaptureTimeoutRunner;
import camera2.CompletionHandler;
import app.camera2.MobileAdsInitializer;
import app.camera2.ScheduledExecutorHolder;
import camera2.StateIndex;
import common.ContextHolder;
import sorting.ItemComparator;
import concurrent.Completer;
import app.consent.ConsentFormController;
import consumers.IndexedConsumer;
import datatransport.Priority;
import dialog.ConfirmDialog;
import dual.DualRenderer;
import dual.DualSurfaceProcessor;
import dual.DualSurfaceReleaser;
import executors.CameraExecutor;
import font.FontCallback;
import function.ValueConsumer;
import futures.FutureUtils;
import impl.DeferredOutput;
import impl.ObserverSet;
import impl.ObserverSetHandle;
import impl.StateEvent;
import impl.StateListener;
import impl.UseCaseState;
import log.Logger;
import app.model.ContactEntry;
import opengl.GlChecks;
import app.recording.RecorderSession;
import runtime.TransportContext;
import runtime.TransportRuntime;
import scheduling.UploadCoordinator;
import prefs.PreferenceStore;
import surface.OutputSurfaceEvent;
import surface.SurfaceRequest;
import tasks.IndexedTask;
import timeout.TimeoutResolver;
import app.ui.ActionHandler;
import video.MediaSpec;
import video.OutputController;
import video.SpecNotifier;
import video.StateObserver;
import video.SurfaceSink;
import app.ui2.DelegatingHolder;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import obvevio.apps.calculatoractions.CameraActivity;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.StorageActivity;
import obvevio.apps.calculatoractions.VoiceActivity;

import com.google.android.gms.internal.ads.l10;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several small tasks, selected by {@code kind}, on its two arguments. */
public final class TaskRunnable implements Runnable{

    /**
     * Selects the branch in run. Kinds 0 through 28 each have their own case, and any other value
     * falls to the default audio-source stop branch.
     */
    public final int kind;
    /**
     * The receiver object whose concrete type depends on kind.
     */
    public final Object target;
    /**
     * The second input: a plain value for some kinds, and for others the Handler or Completer that
     * results are reported through.
     */
    public final Object argument;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds a kind 2 task. The reference goes into target and the output into argument, matching
     * the casts in that branch.
     */
    public TaskRunnable(SurfaceOutput output, AtomicReference reference) {
        this.kind = 2;
        this.argument = output;
        this.target = reference;
    }


    @Override
    public final void run() {
        switch (kind) {
            // The handler receives the completer and decides how to complete it.
            case 26:
                ((CompletionHandler)target).handle((Completer)argument);
                break;
            // Marks a use case inactive. The registry entry is removed only if it is also not
            // attached, so an attached but inactive use case keeps its state. updateSession runs
            // whether or not the id was present.
            case 25:
                ScheduledExecutorHolder getPreviewRotationD = (ScheduledExecutorHolder)target;
                String e = (String) argument;
                getPreviewRotationD.debugLog("Use case " + e + " INACTIVE", null);
                LinkedHashMap rc = (LinkedHashMap) getPreviewRotationD.useCaseRegistry.states;
                if (rc.containsKey(e)) {
                    UseCaseState qc = (UseCaseState)rc.get(e);
                    qc.active = false;
                    if (!qc.attached) {
                        rc.remove(e);
                    }
                }
                getPreviewRotationD.updateSession();
                break;
            // Answers through the completer whether the current initializer's use case is
            // attached. With no initializer the answer is false rather than an error.
            case 24:
                ScheduledExecutorHolder rotationD = (ScheduledExecutorHolder)target;
                Completer CameraView = (Completer) argument;
                MobileAdsInitializer scheduledExecutor = rotationD.initializer;
                if (scheduledExecutor == null) {
                    CameraView.set(Boolean.FALSE);
                } else {
                    String intervalWhenNormalizedWithZoom = ScheduledExecutorHolder.idOf(scheduledExecutor);
                    boolean mobileAdsInitializer = rotationD.useCaseRegistry.isAttached(intervalWhenNormalizedWithZoom);
                    CameraView.set(mobileAdsInitializer);
                }
                break;
            // Releases the Surface first and then the SurfaceTexture passed with it.
            case 23:
                Surface surface = (Surface) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) argument;
                surface.release();
                surfaceTexture.release();
                break;
            case 22:
                ((StateListener)target).onEvent((StateEvent)argument);
                break;
            // Offers the capture result to every pending callback, and each callback that returns
            // true is treated as done. Finished callbacks are gathered in a separate set and
            // removed after the loop, because removing from the HashSet while iterating over it
            // would throw ConcurrentModificationException.
            case 21:
                CaptureResultDispatcher session = (CaptureResultDispatcher) target;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) argument;
                HashSet tmp = new HashSet();
                HashSet pending = (HashSet) session.pending;
                Iterator<CaptureResultCallback> iterator = pending.iterator();
                while (iterator.hasNext()) {
                    CaptureResultCallback request = (CaptureResultCallback) iterator.next();
                    if (request.onCaptureResult(totalCaptureResult)) {
                        tmp.add(request);
                    }
                }
                if (!tmp.isEmpty()) {
                    pending.removeAll(tmp);
                }
                break;
            // Wraps the runner's current timeout in a TimeoutResolver, passes it through the
            // helper call, and propagates that outcome into the completer.
            case 20:
                CaptureTimeoutRunner runner = (CaptureTimeoutRunner) target;
                Completer completer = (Completer) argument;
                long timeout = runner.timeoutMillis();
                FutureUtils.propagate(com.bumptech.glide.c_2.k(new TimeoutResolver(runner, timeout)), completer);
                break;
            // Runs on the Handler thread after kind 18 has read the file. It dismisses the
            // holder's view, puts the file name with ".txt" removed into the first text field, and
            // puts the bytes, decoded with the platform default charset, into the second. For
            // example, "shopping.txt" shows as "shopping". Because replace removes every
            // occurrence, "a.txt.txt" shows as "a".
            case 19:
                ConsentFormController consentFormC = (ConsentFormController)target;
                byte[] bytes = (byte[]) argument;
                ((DelegatingHolder)consentFormC.webViewHolder).dismiss();
                ((TextInputEditText)consentFormC.executor).setText(((File)consentFormC.noteFile).getName().replace(".txt",""));
                ((TextInputEditText)consentFormC.requestClient).setText(new String(bytes));
                break;
            // Reads the whole note file on the calling thread into a buffer sized from
            // File.length, then posts kind 19 with the bytes. Any exception, including a failure
            // to open the file, posts an IndexedTask of index 8 instead. The close in the catch
            // has its own guard because stream is still null when opening failed.
            case 18:
                ConsentFormController consentForm = (ConsentFormController)target;
                Handler handler = (Handler) argument;
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream((File)consentForm.noteFile);
                    byte[] buffer = new byte[(int) ((File)consentForm.noteFile).length()];
                    stream.read(buffer);
                    stream.close();
                    handler.post(new TaskRunnable(19, consentForm, buffer));
                } catch (Exception ignored) {
                    try {
                        stream.close();
                    } catch (Exception ignored1) {

                    }
                    handler.post(new IndexedTask(8, consentForm));
                }
                break;
            // Forwards the loaded typeface to the callback.
            case 17:
                FontCallback cachedD = (FontCallback) target;
                cachedD.onFontLoaded((Typeface) argument);
                break;
            case 16:
                l10 frameSourceD = (l10) target;
                Surface surface1 = (Surface) argument;
                ((SurfaceSink)frameSourceD.j_2).setSurface(surface1);
                break;
            // Removes the observer from both the parent's item list and the handle's observers.
            // ArrayList.remove drops only the first matching entry, so a duplicate registration
            // would leave one copy in the list.
            case 15:
                StateObserver remoteScene = (StateObserver) target;
                ObserverSet holder = (ObserverSetHandle) argument;
                ((ArrayList) holder.parent.items).remove(remoteScene);
                holder.observers.remove(remoteScene);
                break;
            // The identity check refreshes only when the finished output is still the controller's
            // current one. A result from an output that has since been replaced is ignored.
            case 14:
                OutputController useCaseProcessor = (OutputController) target;
                DeferredOutput result = (DeferredOutput) argument;
                if (result == useCaseProcessor.output) {
                    useCaseProcessor.refreshOutput();
                }
                break;
            // Delivers the media spec straight to the notifier's listener on whatever thread runs
            // this task.
            case 13:
                SpecNotifier qualityListener = (SpecNotifier) target;
                MediaSpec mediaSpec = (MediaSpec) argument;
                qualityListener.listener.accept(mediaSpec);
                break;
            // Runs the given runnable on the given executor, which lets a hop onto that executor
            // be expressed as a task itself.
            case 12:
                ((Executor)target).execute((Runnable) argument);
                break;
            // Requests an upload for the stored transport context at HIGHEST priority. Any
            // Exception is swallowed, so the latch is still counted down when the upload fails and
            // a thread waiting on it is released.
            case 11:
                UploadCoordinator firebaseCrashlyticsD = (UploadCoordinator) target;
                CountDownLatch latch = (CountDownLatch) argument;

                try {
                    ContextHolder eventType2 = firebaseCrashlyticsD.contextHolder;
                    Priority eventType1 = Priority.HIGHEST;
                    TransportContext eventData = ((TransportContext) eventType2.context).withPriority(eventType1);
                    TransportRuntime.getInstance().uploader.upload(eventData, 1);
                } catch (Exception ignored) {

                }
                latch.countDown();
                break;
            // Replaces the recordings adapter contents with the loaded list and hides the progress
            // bar. The empty label is shown only when the resulting list is empty.
            case 10:
                VoiceActivity voiceActivity = (VoiceActivity) target;
                LinkedList recordings = (LinkedList) argument;
                voiceActivity.recordingsAdapter.clear();
                voiceActivity.recordingsAdapter.items.addAll(recordings);
                voiceActivity.recordingsAdapter.notifyDataSetChanged();
                voiceActivity.progressBar.setVisibility(View.GONE);
                voiceActivity.emptyText.setVisibility(voiceActivity.recordingsAdapter.items.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            // Does the same refresh as kinds 5, 6 and 10, then reruns the list's layout animation
            // so the new items animate in.
            case 9:
                StorageActivity cameraActivity1 = (StorageActivity) target;
                LinkedList allMedia1 = (LinkedList) argument;
                cameraActivity1.adapter.clear();
                cameraActivity1.adapter.items.addAll(allMedia1);
                cameraActivity1.adapter.notifyDataSetChanged();
                cameraActivity1.progressBar.setVisibility(View.GONE);
                cameraActivity1.emptyTextView.setVisibility(cameraActivity1.adapter.items.size() == 0 ? View.VISIBLE : View.GONE);
                cameraActivity1.recyclerView.scheduleLayoutAnimation();
                break;
            // Runs on the main thread after kind 7. The adapter is notified once after the clear
            // and again after the add. If no stored contacts were found, the empty label becomes
            // visible.
            case 8:
                PrivateCallsActivity privateCallsActivity = (PrivateCallsActivity) target;
                LinkedList contacts = (LinkedList) argument;
                privateCallsActivity.adapter.contacts.clear();
                privateCallsActivity.adapter.notifyDataSetChanged();
                privateCallsActivity.adapter.contacts.addAll(contacts);
                privateCallsActivity.adapter.notifyDataSetChanged();
                privateCallsActivity.progressBar.setVisibility(View.GONE);
                privateCallsActivity.emptyTextView.setVisibility(privateCallsActivity.adapter.contacts.size() == 0 ? View.VISIBLE : View.GONE);
                break;
            // Loads saved contacts in the background. "total" gives the number of slots, and slot
            // i keeps its values under "c" + i + "_n" and "c" + i + "_p". A slot missing either
            // value is skipped: with total 3 and slot 1 lacking a phone, two contacts result. A
            // missing "total" defaults to 0, which yields an empty list. The list is sorted with
            // ItemComparator(6) and posted to the main handler as kind 8.
            case 7:
                PrivateCallsActivity activity = (PrivateCallsActivity) target;
                Handler mainHandler = (Handler) argument;
                PreferenceStore getPreviewRotationB = activity.callsPreferences;
                LinkedList listThatCanBeNormalizedWithZoom = new LinkedList<>();
                SharedPreferences preferences = getPreviewRotationB.preferences;
                long total = preferences.getLong("total", 0L);
                // Each stored contact has a name key and a phone key.
                for (int i = 0; i < total; i++) {
                    String name = preferences.getString("c" + i + "_n", null);
                    String phone = preferences.getString("c" + i + "_p", null);
                    if (name != null && phone != null) {
                        ContactEntry contact = new ContactEntry();
                        contact.name = name;
                        contact.number = phone;
                        listThatCanBeNormalizedWithZoom.add(contact);
                    }
                }
                listThatCanBeNormalizedWithZoom.sort(new ItemComparator(6));
                mainHandler.post(new TaskRunnable(8, activity, listThatCanBeNormalizedWithZoom));
                break;
            // Replaces the notes adapter contents with the loaded notes, hides the progress bar
            // and shows the empty label only if no notes remain.
            case 6:
                NotesActivity notesActivity = (NotesActivity) target;
                LinkedList allNotes = (LinkedList) argument;
                notesActivity.adapter.clear();
                notesActivity.adapter.items.addAll(allNotes);
                notesActivity.adapter.notifyDataSetChanged();
                notesActivity.progressBar.setVisibility(View.GONE);
                notesActivity.emptyTextView.setVisibility(notesActivity.adapter.items.size() == 0 ? View.VISIBLE : View.GONE);
                break;

            // Replaces the camera screen's list with the loaded media and hides the progress bar.
            // The empty label shows only when nothing was loaded.
            case 5:
                CameraActivity cameraActivity = (CameraActivity) target;
                LinkedList allMedia = (LinkedList) argument;
                cameraActivity.listAdapter.clear();
                cameraActivity.listAdapter.items.addAll(allMedia);
                cameraActivity.listAdapter.notifyDataSetChanged();
                cameraActivity.progressBar.setVisibility(View.GONE);
                cameraActivity.emptyText.setVisibility(cameraActivity.listAdapter.items.size() == 0 ? View.VISIBLE : View.GONE);
                break;

            // Gets the output's Surface using the GL executor and an IndexedConsumer of index 2
            // bound to this processor and output. It adds the surface to the renderer and records
            // it in outputSurfaces, keyed by the output.
            case 4:
                DualSurfaceProcessor CameraController = (DualSurfaceProcessor) target;
                SurfaceOutput output = (SurfaceOutput) argument;
                Surface surface2 = output.getSurface(CameraController.glExecutor, new IndexedConsumer(2, CameraController, output));
                CameraController.renderer.addOutputSurface(surface2);
                CameraController.outputSurfaces.put(output, surface2);
                break;
            // Creates an input surface for a request in the dual renderer. It increments
            // inputSurfaceCount, checks the renderer's initialized flag and GL thread, and builds
            // a SurfaceTexture on the secondary or primary texture id according to the request.
            // The buffer is sized to the request resolution, for example 1920 by 1080, and the
            // request receives a Surface over it together with a DualSurfaceReleaser. Only the
            // primary texture gets the frame listener on glHandler, so only primary frames call
            // back into the processor.
            case 3:
                DualSurfaceProcessor cameraController = (DualSurfaceProcessor) target;
                SurfaceRequest getPreviewRotation3 = (SurfaceRequest) argument;
                cameraController.inputSurfaceCount++;
                DualRenderer renderer = cameraController.renderer;
                boolean getPreviewRotation4 = getPreviewRotation3.isSecondary;
                Size getPreviewRotation5 = getPreviewRotation3.resolution;
                GlChecks.checkFlag((AtomicBoolean)renderer.initialized, true);
                GlChecks.checkThread((Thread)renderer.glThread);
                int getPreviewRotationText = getPreviewRotation4 ? renderer.secondaryTextureId : renderer.primaryTextureId;
                SurfaceTexture getPreviewRotation6 = new SurfaceTexture(getPreviewRotationText);
                getPreviewRotation6.setDefaultBufferSize(getPreviewRotation5.getWidth(), getPreviewRotation5.getHeight());
                Surface getPreviewRotation7 = new Surface(getPreviewRotation6);
                DualSurfaceReleaser dualReleaser = new DualSurfaceReleaser(cameraController, getPreviewRotation6, getPreviewRotation7);
                getPreviewRotation3.provideSurface(getPreviewRotation7, cameraController.glExecutor, dualReleaser);
                if (getPreviewRotation4) {
                    cameraController.secondaryTexture = getPreviewRotation6;
                } else {
                    cameraController.primaryTexture = getPreviewRotation6;
                    getPreviewRotation6.setOnFrameAvailableListener(cameraController, cameraController.glHandler);
                }
                break;
            // The consumer is read from the reference when the task runs, not when it is built, so
            // a consumer swapped in after construction still receives the OutputSurfaceEvent.
            case 2:
                SurfaceOutput edge = (SurfaceOutput)argument;
                AtomicReference futureHandlerD = (AtomicReference) target;
                ((ValueConsumer)futureHandlerD.get()).accept(new OutputSurfaceEvent(edge));
                break;

            // The single-texture counterpart of kind 3. It increments pendingCount, which
            // SurfaceReleaser later decrements, then runs the GL checks on the frame source. It
            // builds a SurfaceTexture over the int read from it, sized to the request resolution.
            // An ActionHandler of kind 12 is registered as the request's cancellation listener on
            // cameraInfo, and the Surface is provided with a SurfaceReleaser. The frame listener
            // is attached last and delivered through frameListener.
            case 1:
                SurfaceProcessor imageCaptureD = (SurfaceProcessor) target;
                SurfaceRequest getPreviewRotation2 = (SurfaceRequest) argument;
                imageCaptureD.pendingCount++;
                l10 idk = imageCaptureD.frameSource;
                GlChecks.checkFlag((AtomicBoolean) idk.c, true);
                GlChecks.checkThread((Thread) idk.e);
                int texture = idk.b;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(texture);
                Size getPreviewRotationPreviewD2 = getPreviewRotation2.resolution;
                surfaceTexture2.setDefaultBufferSize(getPreviewRotationPreviewD2.getWidth(), getPreviewRotationPreviewD2.getHeight());
                Surface usecase = new Surface(surfaceTexture2);
                CameraExecutor ImageCaptureD2 = imageCaptureD.cameraInfo;
                ActionHandler normalizedZoom = new ActionHandler(12, imageCaptureD, getPreviewRotation2);
                getPreviewRotation2.addCancellationListener(ImageCaptureD2, normalizedZoom);
                SurfaceReleaser releaser = new SurfaceReleaser(imageCaptureD, getPreviewRotation2, surfaceTexture2, usecase);
                getPreviewRotation2.provideSurface(usecase, ImageCaptureD2, releaser);
                surfaceTexture2.setOnFrameAvailableListener(imageCaptureD, imageCaptureD.frameListener);
                break;
            // Gets the output's Surface on cameraInfo with an IndexedConsumer of index 1, passes
            // it to the frame source, and records it in surfaces, keyed by the output.
            case 0:
                SurfaceProcessor ImageCaptureD = (SurfaceProcessor) target;
                SurfaceOutput edge1 = (SurfaceOutput) argument;
                Surface upload = edge1.getSurface(ImageCaptureD.cameraInfo, new IndexedConsumer(1, ImageCaptureD, edge1));
                ImageCaptureD.frameSource.h(upload);
                ImageCaptureD.surfaces.put(edge1, upload);
                break;
            // Stops the audio source. Only when StateIndex maps the state to 0 or 1 does it
            // unbind, set the stop flag, queue the stream release and call setState(3).
            // released.getAndSet makes sure at most one release task is queued. Any other index
            // changes nothing. The completer gets null on success, and any Throwable is passed to
            // it as an exception instead.
            default:
                AudioSource audioSource = (AudioSource) target;
                Completer audioSourceD2 = (Completer) argument;
                try {
                    int i = StateIndex.indexOf(audioSource.state);
                    switch (i) {
                        case 0:
                        case 1:
                            audioSource.bind(null);
                            audioSource.stopFlag.stopped.getAndSet(true);
                            AudioStream audioStream = audioSource.releaser;
                            if (!audioStream.released.getAndSet(true)) {
                                audioStream.executor.execute(new AudioStreamTask(audioStream, 3));
                            }
                            audioSource.stop();
                            audioSource.setState(3);
                            break;
                    }
                    audioSourceD2.set(null);
                } catch (Throwable e33) {
                    audioSourceD2.setException(e33);
                }
                break;
            // Binds the recorder when the state index is 0 or 1 and a different recorder is bound.
            // Index 2 throws AssertionError, and any other index does nothing.
            case 28:
                AudioSource audioSourceD = (AudioSource) target;
                RecorderSession recorderD = (RecorderSession) argument;
                int i = StateIndex.indexOf(audioSourceD.state);
                switch (i) {
                    case 0:
                    case 1:
                        if (audioSourceD.boundRecorder != recorderD) {
                            audioSourceD.bind(recorderD);
                        }

                        break;
                    case 2:
                        throw new AssertionError("AudioSource is released");
                }
                break;
            // Logs every error raised after the audio source started. Only an AudioSourceException
            // is also passed to the dialog's callback consumer.
            case 27:
                ConfirmDialog previewViewD = (ConfirmDialog) target;
                Throwable saved = (Throwable) argument;
                Logger.log("Recorder", "Error occurred after audio source started.", saved);
                if (saved instanceof AudioSourceException) {
                    IndexedConsumer saved1 = (IndexedConsumer) previewViewD.callback;
                    saved1.accept(saved);
                }
                break;

        }
    }
}
