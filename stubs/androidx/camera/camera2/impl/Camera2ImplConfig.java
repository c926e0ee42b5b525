// Stand-in for CameraX Camera2ImplConfig (unreachable here).
package androidx.camera.camera2.impl;

import e0.i1_2;

/** Options with the kind they were made for (kind 5). */
public class Camera2ImplConfig {
    public final int kind;
    public final i1_2 options;

    public Camera2ImplConfig(int kind, i1_2 options) {
        this.kind = kind;
        this.options = options;
    }
}
