package app.dialog;

/**
 * Receives the outcome of a BiometricPrompt: 0 verified, -1 the device has no secure lock, any
 * other code not verified.
 */
public interface RecordingStateListener {
    void onAuthResult(int code);
}
