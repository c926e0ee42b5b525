// Stand-in for CameraX Camera2ImplConfig under a merged name (unreachable here).
package cameraconfig;

import camerabase.OptionSource;

/** Options with the kind they were made for. */
public class TaggedConfig {
    public final int kind;
    public final OptionSource options;

    public TaggedConfig(int kind, OptionSource options) {
        this.kind = kind;
        this.options = options;
    }
}
