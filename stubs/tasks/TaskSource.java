// Stand-in for the Play services TaskCompletionSource (not served by Maven Central).
package tasks;

/** Owns a task and completes it. */
public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception failure) {
        task.setException(failure);
    }
}
