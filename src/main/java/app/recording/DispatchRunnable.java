package app.recording;

import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.activity.ActivityCallbacks;
import app.activity.DeferredTask;
import app.async.PendingTask;
import app.async.impl.PendingTaskImpl;
import app.camera.CameraEntry;
import app.camera.CameraMap;
import app.camera.CaptureLoop;
import app.camera.CaptureSession;
import app.camera2.ScheduledExecutorHolder;
import app.camera2.StateWatcher;
import app.capture.CaptureController;
import app.content.ContextServices;
import app.drag.DragHelper;
import app.futures.FutureCompleter;
import app.futures.ResultFuture;
import app.messaging.IntentWork;
import app.messaging.MessagingTask;
import app.metadata.PendingValue;
import app.session.SessionState;
import app.sheet.SheetSettleTracker;
import app.storage.MetadataWriter;
import app.storage.ValueMap;
import app.store.QueueStore;
import app.sync.PendingMapWrite;
import app.textfield.DropdownIconController;
import app.textfield.EndIconToggle;
import app.ui.PendingRequest;
import app.ui2.HolderReference;
import app.web.PortMessage;
import app.web.WebViewController;
import app.work.WorkScheduler;
import obvevio.apps.calculatoractions.MainActivity;
import obvevio.apps.calculatoractions.ModulesActivity;

import com.google.android.gms.internal.ads.im;
import app.model.InterstitialCache;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several small tasks, selected by {@code action}, on {@code payload}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values outside 0 to 28 fall to the default branch.
     */
    public final int action;
    public final Object payload;

    /**
     * The payload must match the type cast for its action, or run() throws ClassCastException.
     */
    public DispatchRunnable(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String targetTag = null;
        boolean marked = false;
        Object object;
        Map map = null;
        switch (action) {
            case 0:
                EncoderHolder encoderHolder = (EncoderHolder) payload;
                encoderHolder.process();
                return;
            case 1:
                // Sends the delayed pause and stop events
                androidx.lifecycle.i0_2 lifecycleOwner = (androidx.lifecycle.i0_2) payload;
                androidx.lifecycle.v_2 registry = lifecycleOwner.k0;
                if (lifecycleOwner.Y == 0) {
                    lifecycleOwner.Z = true;
                    registry.d(androidx.lifecycle.n_2.ON_PAUSE);
                }
                // ON_STOP is sent only when Z is set, so it never goes out before the ON_PAUSE
                // that sets Z here or earlier.
                if (lifecycleOwner.X == 0 && lifecycleOwner.Z) {
                    registry.d(androidx.lifecycle.n_2.ON_STOP);
                    lifecycleOwner.i0 = true;
                    return;
                }
                return;
            case 2:
                PendingRequest pendingRequest = (PendingRequest) payload;
                FutureCompleter completer = (FutureCompleter) pendingRequest.completer;
                // The completer is cleared after completing, so a repeat dispatch for the same
                // request does nothing.
                if (completer != null) {
                    completer.complete(null);
                    pendingRequest.completer = null;
                    return;
                }
                return;
            case 3:
                WebViewController webViewController = (WebViewController) payload;
                webViewController.reload();
                return;
            case 4:
                DeferredTask deferredTask = (DeferredTask) payload;
                Runnable runnable = deferredTask.pendingRunnable;
                // The runnable is cleared after it runs, so later dispatches for this task skip
                // it.
                if (runnable != null) {
                    runnable.run();
                    deferredTask.pendingRunnable = null;
                    return;
                }
                return;
            case 5:
                ActivityCallbacks.dispatch((ActivityCallbacks) payload);
                return;
            case 6:
                PortMessage portMessage = (PortMessage) payload;
                WebMessagePortHolder webMessagePortHolder = (WebMessagePortHolder) portMessage.holder;
                // Fails when the holder is missing
                webMessagePortHolder.getClass();
                return;
            case 7:
                WorkScheduler workScheduler = (WorkScheduler) payload;
                workScheduler.schedule();
                return;
            case 8:
                StateWatcher stateWatcher = (StateWatcher) payload;
                if (stateWatcher.holder.state == 4) {
                    stateWatcher.holder.setActive(false);
                    return;
                }
                return;
            case 9:
                HolderReference holderReference = (HolderReference) payload;
                if (((ScheduledExecutorHolder) holderReference.target).state == 9) {
                    ((ScheduledExecutorHolder) holderReference.target).refreshState();
                    return;
                }
                return;
            case 10:
                ResultFuture resultFuture = (ResultFuture) payload;
                resultFuture.cancel(true);
                return;
            case 11:
                View view = (View) payload;
                InputMethodManager inputMethodManager = ContextServices.getService(view.getContext(), InputMethodManager.class);
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(view, 1);
                return;
            case 12:
                Runnable urgentRunnable = (Runnable) payload;
                // Raises the calling thread to -16 (THREAD_PRIORITY_AUDIO) before the runnable
                // runs. The priority stays on that thread after this returns.
                Process.setThreadPriority(-16);
                urgentRunnable.run();
                return;
            case 13:
                ScheduledFuture scheduledFuture = (ScheduledFuture) payload;
                scheduledFuture.cancel(true);
                return;
            case 14:
                FutureCompleter futureCompleter = (FutureCompleter) payload;
                futureCompleter.complete(null);
                return;
            case 15:
                MessagingTask messagingTask = (MessagingTask) payload;
                PendingTask pendingTask = (PendingTask) messagingTask.task;
                DispatchCallback callback = new DispatchCallback(13, messagingTask);
                PendingTaskImpl taskImpl = (PendingTaskImpl) pendingTask;
                taskImpl.addListener(callback);
                return;
            case 16:
                QueueStore queueStore = (QueueStore) payload;
                // Holds the deque's lock while it is joined, so writers that take the same lock
                // cannot change it mid-join.
                synchronized ((ArrayDeque) queueStore.items) {
                    SharedPreferences.Editor edit = ((SharedPreferences) queueStore.preferences).edit();
                    String key = (String) queueStore.key;
                    StringBuilder sb = new StringBuilder();
                    // Every item is followed by the separator, including the last. For example,
                    // ["a", "b"] with "," gives "a,b,", and an empty deque stores "".
                    for (String item : (ArrayDeque<String>) queueStore.items) {
                        sb.append(item);
                        sb.append((String) queueStore.separator);
                    }
                    // commit() writes synchronously on this thread.
                    edit.putString(key, sb.toString()).commit();
                }
                return;
            case 17:
                IntentWork intentWork = (IntentWork) payload;
                // Finishes the completion with null even though the intent was not fully
                // processed.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentWork.intent.getAction() + " finishing.");
                intentWork.completion.finish(null);
                return;
            case 18:
                PendingValue pendingValue = (PendingValue) payload;
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) pendingValue.markedValue;
                // The mark is read and cleared under the reference's lock, so only one run picks
                // up a given marked value. The write happens after the lock is released.
                synchronized (atomicMarkableReference) {
                    if (((AtomicMarkableReference) pendingValue.markedValue).isMarked()) {
                        targetTag = (String) ((AtomicMarkableReference) pendingValue.markedValue).getReference();
                        ((AtomicMarkableReference) pendingValue.markedValue).set(targetTag, false);
                        marked = true;
                    }
                }
                // Nothing is written unless the mark was set when checked.
                if (marked) {
                    ((MetadataWriter) pendingValue.writer).writeValue((String) pendingValue.sessionId, targetTag);
                }
                return;
            case 19:
                // scheduledWrite is cleared before the lock is taken, so a new write can be
                // scheduled while this one is still running.
                PendingMapWrite pendingMapWrite = (PendingMapWrite) payload;
                ((AtomicReference) pendingMapWrite.scheduledWrite).set(null);
                synchronized (pendingMapWrite) {
                    if (((AtomicMarkableReference) pendingMapWrite.pendingMap).isMarked()) {
                        ValueMap valueMap = (ValueMap) ((AtomicMarkableReference) pendingMapWrite.pendingMap).getReference();
                        // Copies the values under the map's own lock into an unmodifiable
                        // snapshot. The write below then never sees later changes.
                        synchronized (valueMap) {
                            map = Collections.unmodifiableMap(new HashMap<>(valueMap.values));
                        }
                        AtomicMarkableReference mapReference = (AtomicMarkableReference) pendingMapWrite.pendingMap;
                        // Keeps the same map but clears the mark, so the next run writes nothing
                        // unless the map is marked again.
                        mapReference.set((ValueMap) mapReference.getReference(), false);
                    }
                }
                // The map is null when the mark was not set, and then nothing is written.
                if (map != null) {
                    PendingValue owner = (PendingValue) pendingMapWrite.owner;
                    ((MetadataWriter) owner.writer).writeValues((String) owner.sessionId, map, pendingMapWrite.version);
                }
                return;
            case 20:
                CaptureSession captureSession = (CaptureSession) payload;
                captureSession.close();
                return;
            case 21:
                CaptureLoop captureLoop = (CaptureLoop) payload;
                // stopRequested is set before advance(), so that step already sees the stop
                // request.
                captureLoop.stopRequested = true;
                captureLoop.advance();
                return;
            case 22:
                SessionState sessionState = (SessionState) payload;
                CameraMap cameraMap = (CameraMap) sessionState.cameras;
                // A null camera map means there is nothing to stop.
                if (cameraMap != null) {
                    Iterator entries = cameraMap.values().iterator();
                    while (entries.hasNext()) {
                        object = entries.next();
                        ((CameraEntry) object).stop();
                    }
                }
                return;
            case 23:
                CaptureController captureController = (CaptureController) payload;
                // stopRequested is set before advance(), so that step already sees the stop
                // request.
                captureController.stopRequested = true;
                captureController.advance();
                return;
            case 24:
                QueueStore store = (QueueStore) payload;
                CameraMap storedCameras = (CameraMap) store.items;
                // A null camera map means there is nothing to stop.
                if (storedCameras != null) {
                    Iterator storedEntries = storedCameras.values().iterator();
                    while (storedEntries.hasNext()) {
                        object = storedEntries.next();
                        ((CameraEntry) object).stop();
                    }
                    return;
                }
                return;
            case 25:
                SheetSettleTracker settleTracker = (SheetSettleTracker) payload;
                // pending is cleared first, so a later settle request can be posted again.
                settleTracker.pending = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper is still settling, settle() is called again with the same
                // target state. Otherwise the target is passed on only when h is 2.
                if (dragHelper == null || !dragHelper.isSettling()) {
                    int state = behavior.h;
                    if (state == 2) {
                        behavior.w(settleTracker.targetState);
                        return;
                    }
                    return;
                }
                settleTracker.settle(settleTracker.targetState);
                return;
            case 26:
                // 66 is View.FOCUS_RIGHT
                MainActivity mainActivity = (MainActivity) payload;
                mainActivity.displayPreviousScrollView.fullScroll(View.FOCUS_RIGHT);
                mainActivity.displayCurrentScrollView.fullScroll(View.FOCUS_RIGHT);
                mainActivity.displayNextScrollView.fullScroll(View.FOCUS_RIGHT);
                return;
            case 27:
                ModulesActivity modulesActivity = (ModulesActivity) payload;
                int count = ModulesActivity.launchCount;
                InterstitialCache adHolder = InterstitialCache.instance;
                // A newly created holder has loadedAt set to 0. The time check below then fails
                // until loadedAt is set elsewhere, so nothing is called.
                if (adHolder == null) {
                    adHolder = new InterstitialCache(11, false);
                    adHolder.loadedAt = 0L;
                    InterstitialCache.instance = adHolder;
                }
                // Proceeds only while ad is non-null and less than 3,540,000 ms have passed since
                // loadedAt. For example, with loadedAt = 1,000,000 the calls happen only before
                // 4,540,000.
                if (adHolder.ad != null
                        && System.currentTimeMillis() < adHolder.loadedAt
                                        + 3540000) // 59 minutes
                {
                    ((im) adHolder.ad).b(new app.ui.listeners.AdDismissCallback(6, adHolder));
                    ((im) adHolder.ad).c(modulesActivity);
                    return;
                }
                return;
            case 28:
                EndIconToggle endIconToggle = (EndIconToggle) payload;
                endIconToggle.setEndIconChecked(true);
                return;
            default:
                // Any unlisted action treats the payload as a dropdown controller. The icon state
                // and popupShowing both follow the popup's current visibility.
                DropdownIconController dropdownController = (DropdownIconController) payload;
                boolean isPopupShowing = dropdownController.autoCompleteView.isPopupShowing();
                dropdownController.setEndIconChecked(isPopupShowing);
                dropdownController.popupShowing = isPopupShowing;
                return;
        }
    }
}
