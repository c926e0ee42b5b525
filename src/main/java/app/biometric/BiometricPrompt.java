package app.biometric;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;

import app.compat.CompatActivity;
import app.dialog.RecordingStateListener;
import contracts.ResultContract;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Asks the user to confirm the device credential (PIN, pattern or password) before a module PIN
 * is removed, through the framework KeyguardManager. callback gets 0 when confirmed, -1 when the
 * device has no secure lock (nothing to confirm with), NOT_CONFIRMED when the user backs out.
 */
public final class BiometricPrompt implements ActivityResultCallback {
    public static final int NOT_CONFIRMED = 1;

    public final Activity activity;
    public final String title;
    public RecordingStateListener callback;

    public BiometricPrompt(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    /** Starts the system's confirm-credential screen for a result, or reports -1 at once. */
    public void show() {
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        Intent intent = keyguard != null && keyguard.isDeviceSecure() ? keyguard.createConfirmDeviceCredentialIntent(title, null) : null;
        if (intent == null) {
            callback.onAuthResult(-1);
            return;
        }
        ((CompatActivity) activity).registerForResult(new ResultContract(2), this).launch(intent);
    }

    /** The confirm-credential result: RESULT_OK (-1) means confirmed. */
    @Override
    public void onActivityResult(Object result) {
        callback.onAuthResult(((ActivityResult) result).getResultCode() == Activity.RESULT_OK ? 0 : NOT_CONFIRMED);
    }
}
