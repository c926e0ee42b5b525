// Stand-in for Play services zzw (Task implementation) (unreachable here): keeps its listeners.
package app.async.impl;

import java.util.ArrayList;
import java.util.List;

import app.async.PendingTask;
import app.recording.DispatchCallback;

/** A task with its completion listeners. */
public class PendingTaskImpl extends PendingTask {
    public final List<DispatchCallback> listeners = new ArrayList<>();

    public void addListener(DispatchCallback listener) {
        listeners.add(listener);
    }
}
