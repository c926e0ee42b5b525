// Stand-in for a CameraX state-notification runnable under an R8-merged name (unreachable here).
package app.recording;

import core.StateObserver;
import encoding.BufferProviderState;

/** kind 5: hands the state to the observer. */
public final class StateNotifier implements Runnable {
    public final int kind;
    public final StateObserver observer;
    public final BufferProviderState state;

    public StateNotifier(int kind, StateObserver observer, BufferProviderState state) {
        this.kind = kind;
        this.observer = observer;
        this.state = state;
    }

    @Override
    public void run() {
        // Only kind 5 is created.
        observer.onNewData(state);
    }
}
