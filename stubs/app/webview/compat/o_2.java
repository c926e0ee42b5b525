// Stand-in for CameraX Camera2ImplConfig under an R8-merged name (unreachable here).
package app.webview.compat;

import e0.i1_2;

/** Options with the kind they were made for (kind 5). */
public class o_2 {
    public final int kind;
    public final i1_2 options;

    public o_2(int kind, i1_2 options) {
        this.kind = kind;
        this.options = options;
    }
}
