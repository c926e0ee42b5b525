package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import obvevio.apps.calculatoractions.BrowserActivity;
import obvevio.apps.calculatoractions.CameraActivity;
import obvevio.apps.calculatoractions.NotesActivity;
import obvevio.apps.calculatoractions.PrivateCallsActivity;
import obvevio.apps.calculatoractions.R;
import obvevio.apps.calculatoractions.StorageActivity;
import obvevio.apps.calculatoractions.VoiceActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import app.ui.listeners.ThemedActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The type of delegate depends on kind. Calling a method meant for another kind fails with a
 * ClassCastException on the cast.
 */
public class DelegatingHolder implements x0_2, n.b2_2, vc.c_2, n.w0_2, m.k, rb.b_2, androidx.lifecycle.e0_2, sd.t_2,
        ha.f_2, i0.c_2, d2.p_2, w8.a_2, f.b_2 {
    // Selects which behaviour the shared callback methods use.
    public final int kind;

    public Object delegate;

    /**
     * Kind 9 stores a p8.o_2. Any other kind nests a kind-9 holder, so the recursion stops after
     * one level.
     */
    public DelegatingHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.delegate = new p8.o_2();
                return;
            default:
                this.delegate = new DelegatingHolder(9);
                return;
        }
    }

    public DelegatingHolder(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The boolean only selects this overload. delegate stays null until the caller assigns it, as
     * createHiddenFeatures does.
     */
    public DelegatingHolder(int kind, boolean dummy) {
        this.kind = kind;
    }

    public DelegatingHolder(Context context) {
        this.kind = 19;
        i.a0_2 dialog = new i.a0_2(context, 0);
        this.delegate = dialog;
        Window window = dialog.getWindow();
        window.setDimAmount(0.8F);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // match the parent's width and clear the dim-behind flag
        attributes.width = -1;
        attributes.flags &= ~2;
        window.setAttributes(attributes);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.setCancelable(false);
        MaterialTextView textView = (MaterialTextView) dialog.findViewById(R.id.textView);
    }

    public DelegatingHolder(CameraCaptureSession session, Handler handler) {
        this.kind = 25;
        // From SDK 28 the handler is not passed on. Below it, the handler is wrapped in w.h_2.
        if (Build.VERSION.SDK_INT >= 28) {
            this.delegate = new w.g_2(session, null);
        } else {
            this.delegate = new ta.a_2(session, new w.h_2(handler));
        }
    }

    public DelegatingHolder(TextView textView) {
        this.kind = 20;
        this.delegate = new u2.h_2(textView);
    }

    /**
     * Y and Z start at 0, so build() can only report the file as missing.
     */
    public DelegatingHolder(File file) {
        this.kind = 18;
        j6.d_2 output_builder = new j6.d_2(26);
        output_builder.Y = 0L;
        output_builder.Z = 0L;
        h0.f_2.i(file, "File can't be null.");
        this.delegate = output_builder;
        output_builder.i0_3 = file;
    }

    public DelegatingHolder(i_2 taskQueue) {
        this.kind = 7;
        TimeUnit timeUnit = TimeUnit.MINUTES;
        rd.d_2 taskRunner = rd.d_2.l;
        od.g_2 delegate = new od.g_2(taskRunner, taskQueue);
        sd.f_2 webSocketExtensions = sd.f_2.a;
        sd.o_2 realWebSocket = new sd.o_2(taskRunner, timeUnit, webSocketExtensions, delegate);
        this.delegate = realWebSocket;
    }

    public static DelegatingHolder createHiddenFeatures(ThemedActivity activity) {
        DelegatingHolder features = new DelegatingHolder(16, false);
        // The LinkedList keeps the insertion order of the six entries. Camera and voice recorder
        // pass 9 and 10, and the rest pass 8.
        List<u4.b_2> result = new LinkedList<>();
        features.delegate = result;
        result.add(new u4.b_2("gallery", activity.getString(R.string.hidden_gallery), activity.getString(R.string.hidden_gallery_hint), R.drawable.ic_gallery, StorageActivity.class, new pb.u_2(8)));
        result.add(new u4.b_2("notes", activity.getString(R.string.hidden_notes), activity.getString(R.string.hidden_notes_hint), R.drawable.ic_note, NotesActivity.class, new pb.u_2(8)));
        result.add(new u4.b_2("camera", activity.getString(R.string.hidden_camera), activity.getString(R.string.hidden_camera_hint), R.drawable.ic_camera, CameraActivity.class, new pb.u_2(9)));
        result.add(new u4.b_2("voice_recorder", activity.getString(R.string.voice_recorder), activity.getString(R.string.voice_recorder_hint), R.drawable.ic_mic, VoiceActivity.class, new pb.u_2(10)));
        result.add(new u4.b_2("phone_calls", activity.getString(R.string.private_calls), activity.getString(R.string.private_calls_hint), R.drawable.ic_phone_lock, PrivateCallsActivity.class, new pb.u_2(8)));
        result.add(new u4.b_2("browser", activity.getString(R.string.incognito_browser), activity.getString(R.string.incognito_browser_hint), R.drawable.ic_browser, BrowserActivity.class, new pb.u_2(8)));
        return features;
    }

    @Override
    public File A() {
        return (File) ((v6.o_2) this.delegate).Y;
    }

    /**
     * Each call cancels the pending reset and posts it again at the end, so the 2000 ms timer
     * restarts on every state change. Icons: 0→1 and 2→1 or 1→3 show the fingerprint icon, 1→2 the
     * error icon. Any other transition, or a null context, leaves the drawable null, so neither
     * the icon nor the stored state w changes.
     */
    @Override
    public void B(Object o) {
        Integer newState = (Integer) o;
        r.e0_2 fragment = (r.e0_2) this.delegate;
        Handler handler = fragment.p1;
        p4.a_2 resetRunnable = fragment.q1;
        handler.removeCallbacks(resetRunnable);
        int state = newState;
        if (fragment.u1 != null) {
            int previousState = fragment.r1.w;
            Context context = fragment.j();
            Drawable drawable = null;
            if (context == null) {
                Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
            } else {
                int iconRes = R.drawable.fingerprint_dialog_fp_icon;
                if (previousState != 0 || state != 1) {
                    if (previousState == 1 && state == 2) {
                        iconRes = R.drawable.fingerprint_dialog_error;
                        drawable = s1.a_2.b(context, iconRes);
                    } else if (previousState == 2 && state == 1 || previousState == 1 && state == 3) {
                        drawable = s1.a_2.b(context, iconRes);
                    }
                } else {
                    drawable = s1.a_2.b(context, iconRes);
                }
            }
            if (drawable != null) {
                fragment.u1.setImageDrawable(drawable);
                // only the transitions to and from the error icon are animated
                if ((previousState != 0 || state != 1)
                        && (previousState == 1 && state == 2 || previousState == 2 && state == 1)) {
                    r.c0_2.a(drawable);
                }
                fragment.r1.w = state;
            }
        }
        // The text colour is applied even when u1 is null: state 2 uses s1, every other state uses
        // t1.
        TextView messageView = fragment.v1;
        if (messageView != null) {
            messageView.setTextColor(state == 2 ? fragment.s1 : fragment.t1);
        }
        handler.postDelayed(resetRunnable, 2000L);
    }

    /**
     * Each missing property adds a leading-space name. For example, a null Y and a null file give
     * "Missing required properties: fileSizeLimit file".
     */
    public t0.m_2 build() {
        j6.d_2 delegate = (j6.d_2) this.delegate;
        String missingProperties = "";
        if (delegate.Y == null) {
            missingProperties += " fileSizeLimit";
        }
        if (delegate.Z == null) {
            missingProperties += " durationLimitMillis";
        }
        if (delegate.i0_3 == null) {
            missingProperties = d0.f_2.d(missingProperties, " file");
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missingProperties);
        }
        // The unboxing cannot hit null here, because every null field was rejected above.
        long fileSizeLimit = (Long) delegate.Y;
        long durationLimitMillis = (Long) delegate.Z;
        File file = (File) delegate.i0_3;
        t0.d_2 options = new t0.d_2(fileSizeLimit, durationLimitMillis, file);

        return new t0.m_2(options);
    }

    /**
     * Any exception from dismiss() is swallowed, so calling this on a dialog not shown has no
     * visible effect.
     */
    public void dismissDialog() {
        try {
            ((i.a0_2) this.delegate).dismiss();
        } catch (Exception exc) {}
    }

    public void dispatchToHost() {
        ((x2.r_2) this.delegate).k0.O();
    }

    /**
     * The dim amount is set again before each show. Exceptions from show() are swallowed.
     */
    public void showDialog() {
        Dialog dialog = (i.a0_2) this.delegate;
        dialog.getWindow().setDimAmount(0.8f);
        try {
            dialog.show();
        } catch (Exception exc) {}
    }

    @Override
    public File a() {
        return (File) ((v6.o_2) this.delegate).i0;
    }

    @Override
    public File b() {
        return (File) ((v6.o_2) this.delegate).k0;
    }

    /**
     * Clearing with a null token drops every pending message first. If the menu is not in m0
     * nothing new is posted. Otherwise the entry after it is passed on, or null when it is last.
     * For example, a match at index 1 of 3 passes index 2.
     */
    @Override
    public void c(m.m_2 menu, m.o_2 lookaheadExtras) {
        m.g_2 buffer = (m.g_2) this.delegate;
        buffer.k0.removeCallbacksAndMessages(null);

        ArrayList<m.f_2> items = buffer.m0;

        int index = -1;
        for (int i = 0, count = items.size(); i < count; i++) {
            m.f_2 existing = (m.f_2) items.get(i);
            if (menu == existing.b) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        index = index + 1;
        m.f_2 nextListener = null;
        if (index < items.size()) {
            nextListener = items.get(index);
        }
        long time = SystemClock.uptimeMillis() + 200;
        // The menu is the message token, so j() can cancel exactly this post. It runs 200 ms after
        // now on the uptime clock.
        buffer.k0.postAtTime(new a7.c_2(this, nextListener, lookaheadExtras, menu, 17, false), menu, time);
    }

    @Override
    public void d(Object result) {
        switch (kind) {
            case 22:
                break;
        }
    }

    @Override
    public boolean e(sd.n_2 call) {
        return ((sd.p_2) this.delegate).e(call);
    }

    /**
     * The previous callback is removed before it is replaced, and the contains check keeps the new
     * one from being added twice to Y. The insets are returned unchanged.
     */
    @Override
    public d2.t1_2 f(View view, d2.t1_2 windowInsets) {
        v8.e_2 dialog = (v8.e_2) this.delegate;
        if (dialog.r0 != null) {
            dialog.k0.Y.remove(dialog.r0);
        }
        dialog.r0 = new v8.d_2(dialog.n0, windowInsets);
        dialog.r0.e(dialog.getWindow());
        BottomSheetBehavior behavior = dialog.k0;
        ArrayList callbacks = behavior.Y;
        if (!callbacks.contains(dialog.r0)) {
            callbacks.add(dialog.r0);
        }
        return windowInsets;
    }

    @Override
    public File g() {
        return (File) ((v6.o_2) this.delegate).j0;
    }

    /**
     * Kind 10 reads X directly. Every other kind treats delegate as an rb.c_2 and calls its get().
     */
    @Override
    public Object get() {
        switch (kind) {
            case 10: {
                fb.b_2 value = (fb.b_2) ((g8.k0_2) this.delegate).X;
                return new pb.l_2(value);
            }
            default: {
                pb.b1_2 value = (pb.b1_2) ((rb.c_2) this.delegate).get();
                return new pb.v0_2(value);
            }
        }
    }

    /**
     * When the presenter's h() returns true, the listeners are not notified. The copy-on-write
     * list lets listeners change it during the loop.
     */
    @Override
    public void h(m.m_2 menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        n.k presenter = toolbar.i0.B0;
        if (presenter != null && presenter.h()) {
            return;
        }
        for (x2.w_2 listener : (CopyOnWriteArrayList<x2.w_2>) toolbar.O0.Z) {
            listener.a.s();
        }
    }

    /**
     * Returns null when X is null instead of failing.
     */
    @Override
    public na.p1_2 i() {
        ta.a_2 node = (ta.a_2) ((v6.o_2) this.delegate).X;
        if (node != null) {
            return (na.p1_2) node.Z;
        } else {
            return null;
        }
    }

    @Override
    public void j(m.m_2 menu, MenuItem item) {
        ((m.g_2) this.delegate).k0.removeCallbacksAndMessages(menu);
    }

    @Override
    public od.a_2 k() {
        return ((sd.p_2) this.delegate).n0;
    }

    @Override
    public boolean l() {
        return ((sd.p_2) this.delegate).p0.m();
    }

    /**
     * Results are paired with requests in order. pollFirst takes the oldest pending one. With no
     * pending request, or a fragment no longer found by its id, the result is dropped with only a
     * warning.
     */
    @Override
    public void n(Object r) {
        f.a_2 joined = (f.a_2) r;
        x2.c0_2 owner = (x2.c0_2) this.delegate;
        x2.z_2 pending = (x2.z_2) owner.C.pollFirst();
        if (pending == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = pending.X;
        int requestCode = pending.Y;
        x2.p_2 f = owner.c.g(who);
        if (f == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        f.t(requestCode, joined.X, joined.Y);
    }

    @Override
    public boolean o(od.m_2 url) {
        return ((sd.p_2) this.delegate).o(url);
    }

    @Override
    public boolean p(m.m_2 menu, MenuItem item) {
        return false;
    }

    /**
     * A suspension marker is passed through, and any completed result is replaced by vb.l_2.a.
     */
    @Override
    public Object q(vc.d_2 collector, bc.c_2 uCont) {
        Object obj = ((ta.a_2) this.delegate).q(new m2.r_2(0, collector), uCont);
        if (obj == ac.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return vb.l_2.a;
    }

    @Override
    public void r(String name, int code, Throwable error, byte[] body, Map headers) {
        ((h4_2) this.delegate).A(name, code, error, body, headers);
    }

    @Override
    public void s(int value) {}

    @Override
    public wb.g_2 t() {
        return ((sd.p_2) this.delegate).t0;
    }

    @Override
    public sd.s_2 u() {
        return ((sd.p_2) this.delegate).a();
    }

    @Override
    public File v() {
        return (File) ((ta.a_2) ((v6.o_2) this.delegate).X).Y;
    }

    /**
     * Kind 22 acts only in states 3, 5 and 6, and a CancellationException there returns silently.
     * In any other state the failure is ignored.
     */
    @Override
    public void w(Throwable e) {
        switch (kind) {
            case 22:
                synchronized (((v.k0_2) this.delegate).a) {
                    ((v.k0_2) this.delegate).d.q();
                    int state = v.r_2.l(((v.k0_2) this.delegate).i);
                    switch (state) {
                        case 3:
                        case 5:
                        case 6:
                            if (e instanceof CancellationException) {
                                return;
                            }
                            ge.b_2.x("CaptureSession", "Opening session with fail " + v.r_2.n(((v.k0_2) this.delegate).i), e);
                            ((v.k0_2) this.delegate).d();
                            break;
                    }
                }
                break;
            default:
                v.x0_2 session = (v.x0_2) this.delegate;
                synchronized (session.a) {
                    // Surfaces are released once and the list is nulled, so a repeated failure
                    // call skips this loop.
                    if (session.k != null) {
                        for (e0.o0_2 surface : (List<e0.o0_2>) session.k) {
                            surface.b();
                        }

                        session.k = null;
                    }
                }
                // These steps run outside session.a. Only the set removal is held under
                // registry.Y.
                session.u.o();
                v.q0_2 registry = session.b;
                registry.f(session);
                synchronized (registry.Y) {
                    ((LinkedHashSet) registry.j0).remove(session);
                }
                break;
        }
    }

    @Override
    public File x() {
        return (File) ((v6.o_2) this.delegate).Z;
    }

    @Override
    public void y(int value) {}

    @Override
    public void z(int position, float offset) {}
}
