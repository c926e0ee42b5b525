/*
 * Serves as one callback object for four separate jobs. Each method casts the four stored objects
 * to its own expected types, so the constructor arguments must match the method that will be
 * called. apply starts opening a camera capture session and passes on a new instance whose fields
 * are in the order attachCompleter reads them. attachCompleter acquires the output surfaces and
 * asks the device to create the session. onChoice takes the browser download answer, and onCancel
 * tidies up after a cancelled fragment animation.
 */
package app.ui.listeners;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import obvevio.apps.calculatoractions.BrowserActivity;

import com.google.android.gms.internal.ads.qt;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.async.PendingResult;
import app.camera2.CaptureSessionImpl;
import app.camera2.MobileAdsInitializer;
import app.capture.CameraAccessFailure;
import app.capture.DeviceImpl;
import app.checks.Checks;
import app.concurrent.Completer;
import app.concurrent.FutureResolver;
import app.dialog.ChoiceListener;
import app.executors.ExecutorProvider;
import app.fragment.AnimationEntry;
import app.fragment.EffectsController;
import app.fragment.FragmentLog;
import app.fragment.PendingOperation;
import app.futures.AsyncFunction;
import app.futures.FailedFuture;
import app.futures.Futures;
import app.session.SessionSetup;
import app.signal.OnCancelCallback;
import app.surface.DeferredSurface;
import app.surface.SurfaceClosedException;
import app.ui2.DelegatingHolder;
import app.ui2.DeviceWrapper;

public final class SessionCallbacks implements ChoiceListener, FutureResolver, AsyncFunction, OnCancelCallback {

    public final Object host;
    public final Object obj2;
    public final Object obj3;
    public final Object obj4;

    public SessionCallbacks(final Object host, final Object obj2, final Object obj3, final Object obj4) {
        this.host = host;
        this.obj2 = obj2;
        this.obj3 = obj3;
        this.obj4 = obj4;
    }

    @Override
    public PendingResult apply(final Object o) {
        final CaptureSessionImpl session = (CaptureSessionImpl) this.host;
        final CameraDevice cameraDevice = (CameraDevice) this.obj2;
        final SessionSetup setup = (SessionSetup) this.obj3;
        final List list = (List) this.obj4;
        final List list2 = (List) o;
        // While the force-close quirk is active, every session in the repository's snapshot has
        // finishClose called before the new open starts.
        if (session.forceCloseQuirk.active) {
            final ArrayList sessions = session.repository.snapshotAll();
            final int size = sessions.size();
            int i = 0;
            while (i < size) {
                final Object value = sessions.get(i);
                ++i;
                ((CaptureSessionImpl) value).finishClose();
            }
        }
        session.log("start openCaptureSession");
        // A disabled session makes this return a future failed with a CancellationException
        // ("Opener is disabled"). Otherwise the session joins the repository's set under that
        // set's own lock, wraps the device with the session's handler, and stores the open future
        // on the session before returning it wrapped.
        synchronized (session.lock) {
            if (!session.disabled) {
                final MobileAdsInitializer repository = session.repository;
                synchronized (repository.configSource) {
                    ((LinkedHashSet) repository.prefs).add(session);
                }
                final Handler handler = session.handler;
                final DeviceWrapper deviceWrapper = new DeviceWrapper(cameraDevice, handler);
                Futures.addCallback(session.openFuture = com.bumptech.glide.c_2.k(new SessionCallbacks(session, list, deviceWrapper, setup)),
                        new DelegatingHolder(23, session), ExecutorProvider.directExecutor());
                return Futures.wrap(session.openFuture);
            }
            final CancellationException ex = new CancellationException("Opener is disabled");
            return new FailedFuture(1, ex);
        }
    }

    @Override
    public Object attachCompleter(final Completer completer) throws SurfaceClosedException, CameraAccessFailure {
        final CaptureSessionImpl session = (CaptureSessionImpl) this.host;
        final List list = (List) this.obj2;
        final DeviceWrapper deviceWrapper = (DeviceWrapper) this.obj3;
        final SessionSetup setup = (SessionSetup) this.obj4;
        // Surfaces from any earlier open are released and the field is cleared before the new list
        // is taken, so the session holds one surface list at a time.
        synchronized (session.lock) {
            synchronized (session.lock) {
                synchronized (session.lock) {
                    final List previous = session.deferrableSurfaces;
                    if (previous != null) {
                        for (final DeferredSurface surface : (List<DeferredSurface>) previous) {
                            surface.release();
                        }
                        session.deferrableSurfaces = null;
                    }
                }
                if (!list.isEmpty()) {
                    int n = 0;
                    // Acquire every surface; on failure release the ones already acquired
                    try {
                        do {
                            ((DeferredSurface) list.get(n)).acquire();
                            n++;
                        } while (n < list.size());
                    }
                    catch (final SurfaceClosedException e) {
                        // With three surfaces where the third acquire throws, n is 2, so surfaces
                        // 1 and then 0 are released. The exception propagates with
                        // deferrableSurfaces left null.
                        for (int m = n - 1; m >= 0; m--) {
                            ((DeferredSurface) list.get(m)).release();
                        }
                        throw e;
                    }
                }
                // An empty list is stored as is, without acquiring anything.
                session.deferrableSurfaces = list;
            }
            // The completer may be set only once per session, as this check requires. It is stored
            // before createSession is asked to build the session from the setup.
            Checks.verify("The openCaptureSessionCompleter can only set once!", session.openCompleter == null);
            session.openCompleter = completer;
            ((DeviceImpl) deviceWrapper.impl).createSession(setup);
            return "openCaptureSession[session=" + session + "]";
        }
    }

    @Override
    public void onChoice(int choice) {
        final BrowserActivity activity = (BrowserActivity) this.host;
        final String s = (String) this.obj2;
        final String s2 = (String) this.obj3;
        final String s3 = (String) this.obj4;
        // Only choice 1 copies the URL, user agent and file name onto the activity and then calls
        // startDownload, which takes no arguments. Any other choice starts nothing.
        if (choice == 1) {
            activity.downloadUrl = s;
            activity.userAgent = s2;
            activity.fileName = s3;
            activity.startDownload();
        } else {
            choice = BrowserActivity.NO_FLAGS;
        }
    }

    @Override
    public void onCancel() {
        final View view = (View) this.host;
        final EffectsController controller = (EffectsController) this.obj2;
        final qt animationInfo = (AnimationEntry) this.obj3;
        final PendingOperation operation = (PendingOperation) this.obj4;
        // The view's animation is cleared and endViewTransition releases the view the container
        // was keeping for the transition. The entry is then notified, and the message is logged
        // only when FragmentLog allows level 2.
        view.clearAnimation();
        controller.container.endViewTransition(view);
        animationInfo.e();
        if (FragmentLog.isLoggable(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

}
