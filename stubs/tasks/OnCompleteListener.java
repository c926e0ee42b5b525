// Stand-in for the Play services OnCompleteListener (not served by Maven Central).
package tasks;

/** Told when a PendingTask completes; the app's callbacks.CompletionListener implements it. */
public interface OnCompleteListener {
    void onComplete(PendingTask task);
}
