// Stand-in for CameraX UseCaseConfigFactory.CaptureType (unreachable here).
package camerabase;

/** Use case kinds; IMAGE_CAPTURE must stay first (StreamUseCases checks ordinal 0). */
public enum CaptureKind {
    IMAGE_CAPTURE,
    PREVIEW,
    METERING_REPEATING,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING
}
