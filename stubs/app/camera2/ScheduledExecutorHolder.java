// Stand-in for CameraX Camera2CameraImpl (unreachable here): the state and steps the camera tasks use.
package app.camera2;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import impl.UseCaseState;

/** A camera's state (a stored number), its use cases and its executor. */
public class ScheduledExecutorHolder {
    public int state = 1;
    public final UseCaseRegistry useCaseRegistry = new UseCaseRegistry();
    /** The metering-repeating session, or null. */
    public MobileAdsInitializer initializer;
    /** The camera executor; also used for delayed tasks. */
    public ScheduledExecutorService executor;
    public final StateCallback stateCallback = new StateCallback();
    public int sessionUpdates;

    /** Id of a use case: its class name and hash code. */
    public static String idOf(MobileAdsInitializer useCase) {
        return useCase.getClass().getName() + useCase.hashCode();
    }

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Counts a session update; the stand-in has no capture session to rebuild. */
    public void updateSession() {
        sessionUpdates++;
    }

    /** Re-reads the state; the stand-in's state only changes through setState. */
    public void refreshState() {
    }

    /** Use case states by id. */
    public static final class UseCaseRegistry {
        public final Map<String, UseCaseState> states = new LinkedHashMap<>();

        public boolean isAttached(String id) {
            UseCaseState entry = states.get(id);
            return entry != null && entry.attached;
        }
    }

    /** The camera device's state callback. */
    public static final class StateCallback {
        public int reopenCount;

        /** Counts a reopen request; the stand-in has no device to open. */
        public void reopen() {
            reopenCount++;
        }
    }
}
