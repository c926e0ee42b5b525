/*
 * Reopens a camera after an error timeout in two steps that share one wrapper. A mode-0 task flips
 * the AtomicBoolean held in the wrapper's secondary field. Only the run that flips it from false
 * hands a mode-1 task to the executor of the ScheduledExecutorHolder stored as the wrapper's
 * payload. The mode-1 task then reads that holder's state and reopens through its stateCallback
 * only if the state is still 8, otherwise it just logs.
 */
package app.camera2;

import app.dialog.ProfileProviderWrapper;
import common.LinkedNode;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraReopenTask implements Runnable {
    public final int mode;

    public final ProfileProviderWrapper camera;

    public CameraReopenTask(ProfileProviderWrapper camera, int mode) {
        this.mode = mode;
        this.camera = camera;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // schedule the reopen on the camera executor only once
                final ProfileProviderWrapper wrapper = camera;
                // getAndSet returns the old value, so while the flag stays true any further mode-0
                // runs enqueue nothing.
                if (!((AtomicBoolean) wrapper.secondary).getAndSet(true)) {
                    ((ScheduledExecutorHolder) ((LinkedNode) wrapper.store).payload).executor.execute(new CameraReopenTask(wrapper, 1));
                }
                break;
            default:
                // reopen only while the camera is still in state 8
                final ProfileProviderWrapper wrapper2 = camera;
                // The state is read again on the executor because it may have moved on since mode
                // 0 queued this task.
                if (((ScheduledExecutorHolder) ((LinkedNode) wrapper2.store).payload).state != 8) {
                    final ScheduledExecutorHolder inst = (ScheduledExecutorHolder) ((LinkedNode) wrapper2.store).payload;
                    inst.debugLog("Camera skip reopen at state: ".concat(EnumMappings.stateName(inst.state)), null);
                } else {
                    ((ScheduledExecutorHolder) ((LinkedNode) wrapper2.store).payload).debugLog("Camera onError timeout, reopen it.", null);
                    ((ScheduledExecutorHolder) ((LinkedNode) wrapper2.store).payload).setState(7);
                    ((ScheduledExecutorHolder) ((LinkedNode) wrapper2.store).payload).stateCallback.reopen();
                }
                break;
        }
    }
}
