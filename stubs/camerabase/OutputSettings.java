// Stand-in for CameraX ImageCaptureConfig options (unreachable here).
package camerabase;

/** The capture-mode option StreamUseCases reads. */
public final class OutputSettings {
    public static final ConfigOption MODE_OPTION = new ConfigOption("imageCapture.mode", Integer.class, null);
}
