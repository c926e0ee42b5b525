// Stand-in for AndroidX CancellationSignal.OnCancelListener (unreachable here).
package app.signal;

/** Called on cancel. */
public interface OnCancelCallback {
    void onCancel();
}
