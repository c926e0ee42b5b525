// Stand-in for the UMP form-dismissed listener (unreachable here).
package job;

/** Told when the form is dismissed. */
public interface ConsentJob {
    void onDismissed();
}
