// Stand-in for the UMP form-load listener (unreachable here).
package app.consent;

/** Told when the form has loaded. */
public interface LoadCompleteTask {
    void onLoaded(ConsentState state);
}
