// Stand-in for the Play services Task (not served by Maven Central): completes once, tells its listeners on the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A result that arrives once: a value, or an exception. */
public class PendingTask {
    public boolean complete;
    public Object result;
    public Exception exception;
    public final ArrayList<OnCompleteListener> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Adds a completion listener. It is called on the main looper, at once (posted) if the task
     * is already complete, else when it completes.
     */
    public PendingTask onComplete(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    /** Completes with a value; later calls are ignored. */
    public void setResult(Object value) {
        finish(value, null);
    }

    /** Completes with a failure; later calls are ignored. */
    public void setException(Exception failure) {
        finish(null, failure);
    }

    private void finish(Object value, Exception failure) {
        ArrayList<OnCompleteListener> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (OnCompleteListener listener : waiting) {
            post(listener);
        }
    }

    private void post(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    /** (C) A continuation; the continuations passed here are opaque, so the new task never completes. */
    public PendingTask continueWith(Executor executor, Object continuation) {
        return new PendingTask();
    }

    /** (C) As continueWith. */
    public PendingTask continueWithTask(Executor executor, Object continuation) {
        return new PendingTask();
    }
}
