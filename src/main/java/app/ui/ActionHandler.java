package app.ui;

import app.recording.d0_2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Trace;
import android.widget.Toast;

import c0.a1_2;
import c0.s_2;
import c0.t_2;
import c0.w_2;
import c0.z0_2;

import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.CameraActivity;
import obvevio.apps.calculatoractions.MainActivity;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;
import obvevio.apps.calculatoractions.VoiceActivity;
import obvevio.apps.calculatoractions.service.CameraRecordingForegroundService;

import com.google.android.gms.internal.ads.f00;
import com.google.android.gms.internal.ads.l10;
import com.google.firebase.FirebaseCommonRegistrar;

import e0.y0_2;

import h1.i_2;

import i.a0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import l6.g_2;

import m2.b0_2;

import alerts.ConfirmDialog;

import pb.u_2;

import app.ui.listeners.MainActionCallback;

import app.dialog.ChoiceListener;
import app.dialog.ProfileProviderWrapper;
import app.dialog.StringResultListener;

import app.camera2.q0_2;

import v6.o_2;

import callbacks.PermissionResultListener;

import prefs.PreferenceStore;

import calls.CallEntry;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour each callback method runs.
 */
public final class ActionHandler implements i_2, y0_2, fb.a_2, m6.b_2, g_2, p8.c_2, p8.a_2, z0_2, ea.d_2, ChoiceListener, StringResultListener, PermissionResultListener {

    /**
     * kind picks the branch every callback runs, and each branch casts first and second to its own
     * types. A handler built with the wrong pair for its kind fails with ClassCastException only
     * when that callback fires, not when it is constructed.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 11, so e() takes the n0.e_2 renderer branch with this config.
     */
    public ActionHandler(n0.e_2 first, w_2 second) {
        this.kind = 11;
        Map map = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 14, so e() takes the o0.e_2 renderer branch with this config.
     */
    public ActionHandler(o0.e_2 first, w_2 second) {
        this.kind = 14;
        Map map = Collections.EMPTY_MAP;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object b(o_2 container) {
        switch (kind) {
            case 13: {
                String label = (String) first;
                u_2 settings = (u_2) second;
                Context context = (Context) container.b(Context.class);
                // settings.X picks the value: 24 gives the target SDK, 25 the minimum SDK, 26 the
                // device type, and anything else the installer package. A null ApplicationInfo
                // gives an empty value instead of failing.
                switch (settings.X) {
                    case 24:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        return new nb.a_2(label, applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "");
                    case 25:
                        ApplicationInfo applicationInfo1 = context.getApplicationInfo();
                        return new nb.a_2(label, applicationInfo1 != null ? String.valueOf(applicationInfo1.minSdkVersion) : "");
                    case 26:
                        // Features are tested in a fixed order and the first match wins. A device
                        // reporting both television and watch is labelled "tv". A device matching
                        // none gets an empty value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            return new nb.a_2(label, "tv");
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            return new nb.a_2(label, "watch");
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            return new nb.a_2(label, "auto");
                        } else {
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                return new nb.a_2(label, "embedded");
                            }
                            return new nb.a_2(label, "");
                        }
                    default:
                        // The installer name is null when no installer is recorded. That case
                        // yields an empty value and is never passed to the formatter.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        return new nb.a_2(label, installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "");
                }
            }
            default: {
                String sectionName = (String) first;
                ea.a_2 component = (ea.a_2) second;
                try {
                    // endSection sits in finally, so the section closes even when the factory
                    // throws. Begin and end stay paired on this thread.
                    Trace.beginSection(sectionName);
                    return component.f.b(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public void h(e0.z0_2 imageReader) {
        switch (kind) {
            case 2: {
                c0.q0_2 target = (c0.q0_2) first;
                y0_2 listener = (y0_2) second;
                target.getClass();
                listener.h(target);
                return;
            }
            default: {
                m4.f_2 target = (m4.f_2) first;
                y0_2 listener = (y0_2) second;
                target.getClass();
                listener.h(target);
                return;
            }
        }
    }

    @Override
    public void d(fb.b_2 listener) {
        // The same listener is registered with both delegates, first then second.
        fb.a_2 firstListener = (fb.a_2) first;
        fb.a_2 secondListener = (fb.a_2) second;
        firstListener.d(listener);
        secondListener.d(listener);
    }

    @Override
    public Object f(p8.h_2 handle) {
        lb.i_2 registry = (lb.i_2) first;
        String key = (String) second;
        // The removal runs under the registry's own lock, so it cannot interleave with other code
        // synchronized on it. The handle is returned unchanged so the chain carries the same
        // result.
        synchronized (registry) {
            ((f1.e_2) registry.b).remove(key);
            return handle;
        }
    }

    @Override
    public Object i() {
        switch (kind) {
            case 6: {
                a1.c_2 owner = (a1.c_2) first;
                Iterable iterable = (Iterable) second;
                l6.d_2 cc = (l6.d_2) owner.c;
                l6.i_2 ccp = (l6.i_2) cc;
                ccp.getClass();
                // When there are no ids, no statement is compiled or run and the database is not
                // touched.
                if (iterable.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + l6.i_2.y(iterable);
                    ccp.b().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                a1.c_2 owner = (a1.c_2) first;
                HashMap failedEventIds = (HashMap) second;
                // Each entry maps a key to an Integer count. The count is widened to long and
                // recorded with reason INVALID_PAYLOD.
                for (Map.Entry failedEventId : (Set<Map.Entry>) failedEventIds.entrySet()) {
                    l6.c_2 metricsStore = (l6.c_2) owner.i;
                    long count = ((Integer) failedEventId.getValue()).intValue();
                    String key = (String) failedEventId.getKey();
                    ((l6.i_2) metricsStore).u(count, h6.c_2.INVALID_PAYLOD, key);
                }
                return null;
            }
        }
    }

    @Override
    public Object e(h1.h_2 callback) {
        switch (kind) {
            case 1: {
                t_2 cameraX = (t_2) first;
                CameraRecordingForegroundService service = (CameraRecordingForegroundService) second;
                Executor executor = cameraX.d;
                // The time is read on the calling thread before scheduling. It marks when
                // initialisation was requested, not when the executor starts it.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new s_2(cameraX, service, executor, 1, callback, elapsedRealtime));
                return "CameraX initInternal";
            }
            case 3: {
                a1_2 surfaceRequest = (a1_2) first;
                ((AtomicReference) second).set(callback);
                // The hash code keeps labels for different requests apart, for example
                // "SurfaceRequest-surface-recreation(12345)".
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            case 11: {
                n0.e_2 glRenderer = (n0.e_2) first;
                w_2 config = (w_2) second;
                Map map = Collections.EMPTY_MAP;
                glRenderer.b(new a1.u_2(glRenderer, config, callback), new k6.a_2(1));
                return "Init GlRenderer";
            }
            case 14: {
                o0.e_2 glRenderer = (o0.e_2) first;
                w_2 config = (w_2) second;
                Map map = Collections.EMPTY_MAP;
                glRenderer.b(new a1.u_2(glRenderer, config, callback), new k6.a_2(1));
                return "Init GlRenderer";
            }
            default: {
                s0.e_2 cameraProvider = (s0.e_2) first;
                t_2 cameraX = (t_2) second;
                jc.h_2.e(cameraProvider, "this$0");
                // The future chain is assembled while holding cameraProvider.a, so two concurrent
                // calls cannot interleave their setup.
                synchronized (cameraProvider.a) {
                    i0.d_2 initFuture = i0.d_2.c(i0.k.Z);
                    b0_2 initTask = new b0_2(3, cameraX);
                    // Both the transform and the completion listener run on the a8.g_2.k()
                    // executor.
                    i0.i_2.a(i0.i_2.j(initFuture, new d0_2(26, initTask), a8.g_2.k()), new ConfirmDialog(15, callback, cameraX), a8.g_2.k());
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
        }
    }

    @Override
    public Object apply_2(Object input) {
        l6.i_2 eventStore = (l6.i_2) first;
        e6.i_2 transportContext = (e6.i_2) second;
        SQLiteDatabase database = (SQLiteDatabase) input;
        l6.a_2 storeConfig = eventStore.i0;
        ArrayList events = eventStore.n(database, transportContext, storeConfig.b);
        // Other priorities are tried in declaration order, and the context's own priority is
        // skipped because it was already read. Example: with a limit of 200 and 150 loaded, the
        // next priority is asked for 50, and the loop stops once nothing remains.
        for (b6.d_2 priority : b6.d_2.values()) {
            if (priority != transportContext.c) {
                int remaining = storeConfig.b - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(eventStore.n(database, transportContext.b(priority), remaining));
            }
        }
        HashMap hashMap = new HashMap();
        // Builds the filter from event ids in list order, e.g. ids 4, 7, 9 give "event_id IN
        // (4,7,9)".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            sb.append(((l6.b_2) events.get(index)).a);
            if (index < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                long eventIdValue = query.getLong(0);
                // Keys are boxed Long. The containsKey and get calls below also box a long, so the
                // key types match.
                Set set = (Set) hashMap.get(eventIdValue);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(eventIdValue, set);
                }
                set.add(new l6.h_2(query.getString(1), query.getString(2)));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            query.close();
        }
        ListIterator listIterator = events.listIterator();
        // set() replaces entries in place, so order and count are unchanged. Events with no
        // metadata rows keep their original object.
        while (listIterator.hasNext()) {
            l6.b_2 event = (l6.b_2) listIterator.next();
            long eventId = event.a;
            if (!hashMap.containsKey(eventId)) {
                continue;
            }
            // Every metadata pair for the id is added to the builder. The rebuilt event keeps the
            // same id and context.
            f00 metadata = event.c.c();
            for (l6.h_2 metaData : (Set<l6.h_2>) hashMap.get(eventId)) {
                metadata.a(metaData.a, metaData.b);
            }
            e6.i_2 eventContext = event.b;
            e6.h_2 event2 = metadata.b();
            listIterator.set(new l6.b_2(eventId, eventContext, event2));
        }
        return events;
    }

    @Override
    public void onRecoveredResult(boolean isSuccess) {
        switch (kind) {
            case 18: {
                MainActivity mainActivity = (MainActivity) first;
                q0_2 adsInitializer = (q0_2) second;
                if (isSuccess) {
                    adsInitializer.k(mainActivity.adView);
                    return;
                } else {
                    int i = MainActivity.DEFAULT_ZERO;
                    return;
                }
            }
            default: {
                StorageActivity storageActivity = (StorageActivity) first;
                File fileObject = (File) second;
                // The store call, the list reload and the trash-entry removal all run whether or
                // not the recovery succeeded. Only the message differs.
                storageActivity.dataStore.D();
                if (isSuccess) {
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.file_recovered_success), 0).show();
                } else {
                    Toast.makeText(storageActivity, storageActivity.getString(R.string.file_recovered_error), 0).show();
                }
                storageActivity.loadFiles();
                // The trash entry is keyed by the bare file name and is removed asynchronously
                // through apply().
                PreferenceStore trash = storageActivity.trashPreferences;
                String name = fileObject.getName();
                trash.editor.remove(name);
                storageActivity.trashPreferences.editor.apply();
                return;
            }
        }
    }

    @Override
    public void g(p8.h_2 handle) {
        // The handle is ignored; only the stored intent is passed on.
        lb.f_2 startService = (lb.f_2) first;
        Intent intent = (Intent) second;
        startService.a(intent);
    }

    @Override
    public void j(c0.j config) {
        p0.g_2 outputMode;
        n0.e_2 glRenderer = (n0.e_2) first;
        a1_2 surfaceRequest = (a1_2) second;
        glRenderer.getClass();
        // YUV output is chosen only when both the request's c.a() and config.d hold. Otherwise the
        // mode falls back to DEFAULT.
        if (surfaceRequest.c.a() && config.d) {
            outputMode = p0.g_2.YUV;
        } else {
            outputMode = p0.g_2.DEFAULT;
        }
        l10 surfaceProcessor = glRenderer.X;
        p0.j.d((AtomicBoolean) surfaceProcessor.c, true);
        p0.j.c((Thread) surfaceProcessor.e);
        // The processor is reconfigured only when the mode actually changes, so repeated calls
        // with the same mode do no work.
        if ((p0.g_2) surfaceProcessor.n != outputMode) {
            surfaceProcessor.n = outputMode;
            surfaceProcessor.m(surfaceProcessor.b);
        }
    }

    @Override
    public void onChoice(int choice) {
        switch (kind) {
            case 15: {
                BrowserActivity browserActivity = (BrowserActivity) first;
                ConfirmDialog confirmDialog = (ConfirmDialog) second;
                int i = BrowserActivity.NO_FLAGS;
                if (choice == 0) {
                    // The prompt is shown again before leaving for settings, so it is still up
                    // when the user comes back.
                    confirmDialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addFlags(268435456);
                    intent.setData(Uri.fromParts("package", browserActivity.getPackageName(), null));
                    browserActivity.startActivity(intent);
                } else if (choice == 1) {
                    browserActivity.startDownload();
                }
                return;
            }
            case 20: {
                NotesActivity notesActivity = (NotesActivity) first;
                ConfirmDialog confirmDialog = (ConfirmDialog) second;
                int i = NotesActivity.DEFAULT_VALUE;
                if (choice == -1) {
                    notesActivity.finish();
                } else if (choice == 0) {
                    confirmDialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addFlags(268435456);
                    intent.setData(Uri.fromParts("package", notesActivity.getPackageName(), null));
                    notesActivity.startActivity(intent);
                } else if (choice == 1) {
                    notesActivity.loadNotes();
                }
                return;
            }
            case 21: {
                PrivateCallsActivity privateCallsActivity = (PrivateCallsActivity) first;
                CallEntry call = (CallEntry) second;
                if (choice == 0) {
                    PreferenceStore store = privateCallsActivity.callsPreferences;
                    SharedPreferences.Editor editor = store.editor;
                    String number = call.number;
                    SharedPreferences prefs = store.preferences;
                    // Calls occupy slots 0 to total-1 as keys "c<i>_n" and "c<i>_p". Only the
                    // first slot whose number matches is cleared. "total" is not lowered, so
                    // emptied slots stay as gaps that read back null.
                    long total = prefs.getLong("total", 0L);
                    for (int i = 0; i < total; i++) {
                        String string = prefs.getString("c" + i + "_p", null);
                        if (string != null && string.equals(number)) {
                            editor.remove("c" + i + "_n");
                            editor.remove("c" + i + "_p");
                            // commit() writes synchronously, so loadCalls() below already sees the
                            // removal.
                            editor.commit();
                            break;
                        }
                    }
                    privateCallsActivity.loadCalls();
                    return;
                } else {
                    int i = PrivateCallsActivity.DEFAULT_VALUE;
                    return;
                }
            }
            default: {
                StorageActivity storageActivity = (StorageActivity) first;
                ConfirmDialog confirmDialog = (ConfirmDialog) second;
                int i = StorageActivity.DEFAULT_VALUE;
                if (choice == -1) {
                    storageActivity.finish();
                } else if (choice == 0) {
                    confirmDialog.show();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addFlags(268435456);
                    intent.setData(Uri.fromParts("package", storageActivity.getPackageName(), null));
                    storageActivity.startActivity(intent);
                } else if (choice == 1) {
                    storageActivity.loadFiles();
                }
                return;
            }
        }
    }

    @Override
    public void onResult(String pin) {
        switch (kind) {
            case 16: {
                CameraActivity cameraActivity = (CameraActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (cameraActivity.pinSettings.findByPin(pin) == null) {
                        cameraActivity.pinSettings.putPin("camera", pin);
                        cameraActivity.pinImage.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(cameraActivity, cameraActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = CameraActivity.defaultFlag;
                }
                return;
            }
            case 17: {
                MainActivity mainActivity = (MainActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (mainActivity.settingsStore.findByPin(pin) != null) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    } else {
                        // Kind 17 writes the pin directly under "hidden_tools" with an
                        // asynchronous apply(), then shows the next-step dialog.
                        SharedPreferences.Editor editor = mainActivity.settingsStore.editor;
                        editor.putString("hidden_tools", pin);
                        editor.apply();
                        ConfirmDialog nextStepDialog = new ConfirmDialog(mainActivity, mainActivity.getString(R.string.next_step), mainActivity.getString(R.string.pin_setup_next_step_hint), null, mainActivity.getString(R.string.ok), true);
                        nextStepDialog.callback = new MainActionCallback(mainActivity, 4);
                        nextStepDialog.show();
                    }
                } else {
                    int i = MainActivity.DEFAULT_ZERO;
                }
                return;
            }
            case 19: {
                NotesActivity notesActivity = (NotesActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (notesActivity.pinPreferences.findByPin(pin) == null) {
                        notesActivity.pinPreferences.putPin("notes", pin);
                        notesActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(notesActivity, notesActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = NotesActivity.DEFAULT_VALUE;
                }
                return;
            }
            case 22: {
                PrivateCallsActivity privateCallsActivity = (PrivateCallsActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (privateCallsActivity.pinPreferences.findByPin(pin) == null) {
                        privateCallsActivity.pinPreferences.putPin("phone_calls", pin);
                        privateCallsActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(privateCallsActivity, privateCallsActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = PrivateCallsActivity.DEFAULT_VALUE;
                }
                return;
            }
            case 23: {
                StorageActivity storageActivity = (StorageActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (storageActivity.pinPreferences.findByPin(pin) == null) {
                        storageActivity.pinPreferences.putPin("gallery", pin);
                        storageActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(storageActivity, storageActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = StorageActivity.DEFAULT_VALUE;
                }
                return;
            }
            case 25: {
                StorageActivity storageActivity = (StorageActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                // For kind 25 the entered text is a folder name created inside the current folder,
                // not a pin.
                Dialog folderDialog = (a0_2) provider.dialog;
                int i = StorageActivity.DEFAULT_VALUE;
                if (pin != null) {
                    File file = new File(storageActivity.currentFolder, pin);
                    if (!file.exists()) {
                        // mkdir() creates one level only. It returns false when the parent is
                        // missing or the name cannot be used, and the dialog is then offered
                        // again.
                        if (file.mkdir()) {
                            storageActivity.loadFiles();
                        } else {
                            Toast.makeText(storageActivity, storageActivity.getString(R.string.unable_to_create_folder), 0).show();
                            try {
                                // An exception from reshowing the dialog is swallowed, so a dialog
                                // that cannot be shown does not end the callback with an error.
                                folderDialog.show();
                            } catch (Exception exception) {
                            }
                        }
                    } else {
                        Toast.makeText(storageActivity, storageActivity.getString(R.string.folder_file_already_exists), 0).show();
                        try {
                            folderDialog.show();
                        } catch (Exception exception) {
                        }
                    }
                }
                return;
            }
            default: {
                VoiceActivity voiceActivity = (VoiceActivity) first;
                ProfileProviderWrapper provider = (ProfileProviderWrapper) second;
                if (pin != null) {
                    if (voiceActivity.pinSettings.findByPin(pin) == null) {
                        voiceActivity.pinSettings.putPin("voice_recorder", pin);
                        voiceActivity.pinImageView.setImageResource(R.drawable.ic_pin);
                    } else {
                        Toast.makeText(voiceActivity, voiceActivity.getString(R.string.pin_already_used), 0).show();
                        provider.show();
                    }
                } else {
                    int i = VoiceActivity.DEFAULT_VALUE;
                }
                return;
            }
        }
    }
}
