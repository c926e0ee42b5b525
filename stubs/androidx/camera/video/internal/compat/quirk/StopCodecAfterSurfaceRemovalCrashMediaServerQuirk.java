// Stand-in for a CameraX video quirk class (unreachable here): only its class literal is used.
package androidx.camera.video.internal.compat.quirk;

/** Marker class. */
public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
