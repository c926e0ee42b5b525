// Stand-in for Play services TaskCompletionSource (unreachable here): stores the result.
package tasks;

/** A task result set once. */
public class TaskCompletion {
    public Object result;
    public boolean complete;

    public void complete(Object result) {
        this.result = result;
        this.complete = true;
    }
}
