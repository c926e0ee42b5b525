// Stand-in for CameraX GLUtils checks (unreachable here).
package opengl;

import java.util.concurrent.atomic.AtomicBoolean;

/** GL state checks. */
public final class GlChecks {
    /** Throws IllegalStateException unless the flag holds the expected value. */
    public static void checkFlag(AtomicBoolean flag, boolean expected) {
        if (flag.get() != expected) {
            throw new IllegalStateException(expected ? "OpenGL is not initialized." : "OpenGL is already initialized.");
        }
    }

    /** Throws IllegalStateException when called off the GL thread. */
    public static void checkThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread.");
        }
    }
}
