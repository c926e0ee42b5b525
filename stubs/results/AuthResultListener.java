// Stand-in for AndroidX ActivityResultCallback as used by Play Billing (unreachable here).
package results;

/** Receives an activity result. */
public interface AuthResultListener {
    void finishBillingActivity(Object result);
}
