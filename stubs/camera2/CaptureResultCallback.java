// Stand-in for a camera2 capture-result callback (unreachable here).
package camera2;

import android.hardware.camera2.TotalCaptureResult;

/** Returns true once it needs no more results. */
public interface CaptureResultCallback {
    boolean onCaptureResult(TotalCaptureResult result);
}
