// Stand-in for AndroidX ActivityResultLauncher (not served by Maven Central).
package results;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import contracts.ResultContract;
import androidx.activity.result.ActivityResultCallback;

/**
 * Launches its contract for the activity under its own request code; CompatActivity routes the
 * framework result back to callback.
 */
public final class ResultLauncher {
    public final Activity activity;
    public final ResultContract contract;
    public final ActivityResultCallback callback;
    public final int requestCode;

    public ResultLauncher(Activity activity, ResultContract contract, ActivityResultCallback callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Contract 1 takes a permission name: an already granted one is answered true at once,
     * otherwise the permission is requested. Contract 2 takes an Intent, started for a result.
     */
    public void launch(Object input) {
        switch (contract.kind) {
            case 1: {
                String permission = (String) input;
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    callback.onActivityResult(Boolean.TRUE);
                    return;
                }
                activity.requestPermissions(new String[]{permission}, requestCode);
                return;
            }
            default:
                activity.startActivityForResult((Intent) input, requestCode);
        }
    }
}
