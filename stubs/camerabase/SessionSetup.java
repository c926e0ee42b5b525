// Stand-in for CameraX SessionConfig.Builder (unreachable here): collects surfaces and builds a SessionDefinition.
package camerabase;

import android.util.Size;

import app.camera2.RepeatingConfig;

import cameraimpl.DynamicRangeValues;
import cameraimpl.FixedSurface;

import java.util.ArrayList;

/** Builder of a capture session. */
public class SessionSetup {
    public final CaptureSetup captureSetup = new CaptureSetup();
    public final ArrayList surfaces = new ArrayList();
    public ErrorListenerHandle errorListener;

    public static SessionSetup createFrom(RepeatingConfig config, Size resolution) {
        return new SessionSetup();
    }

    public void addSurface(FixedSurface surface, DynamicRangeValues range, int mirrorMode) {
        surfaces.add(surface);
    }

    public SessionDefinition build() {
        return new SessionDefinition(new ArrayList(surfaces), captureSetup.templateType, errorListener);
    }

    /** The capture request settings. */
    public static class CaptureSetup {
        public int templateType;
    }
}
