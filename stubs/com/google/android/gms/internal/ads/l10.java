// Stand-in for CameraX VideoEncoderSession / GL renderer under an R8-merged name (unreachable here).
package com.google.android.gms.internal.ads;

import android.view.Surface;

import java.util.concurrent.Executor;

import concurrency.SequentialExecutor;

/**
 * One merged class: as a video encoder session b is the state, h the surface request, d the
 * callback executor, k and m the release futures; as a GL renderer b is the texture id, c the
 * initialized flag, e the GL thread, j_2 the output sink and n the output surface.
 */
public class l10 {
    public int b = 1;
    public Object c;
    public Object d;
    public Object e;
    public Object h;
    public Object j_2;
    public Object k;
    public Object m;
    public Object n;
    public final Executor executor;
    public final SequentialExecutor sequentialExecutor;

    public l10(Executor executor, SequentialExecutor sequentialExecutor, Executor callbackExecutor) {
        this.executor = executor;
        this.sequentialExecutor = sequentialExecutor;
        this.d = callbackExecutor;
    }

    /** Sets the output surface. */
    public void h(Surface surface) {
        this.n = surface;
    }
}
