// Stand-in for the Play services Tasks helpers (not served by Maven Central).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutionException;

import tasks.PendingTask;

/** Task helpers. */
public final class j4_2 {
    /** forException: a task already failed with the exception. */
    public static PendingTask f(Exception exception) {
        PendingTask task = new PendingTask();
        task.setException(exception);
        return task;
    }

    /** (C) await: blocks until the task completes, then returns its value or throws its failure. */
    public static Object b(PendingTask task) throws ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.complete) {
                task.wait();
            }
        }
        if (task.exception != null) {
            throw new ExecutionException(task.exception);
        }
        return task.result;
    }
}
