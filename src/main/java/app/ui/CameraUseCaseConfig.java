/*
 * Fills and exposes a camera use-case option bundle. The private constructor validates the bundle
 * and sets it up as a stream-sharing config for kind 2 or a preview config for any other kind. k
 * and p then hand the bundle back through the two implemented interfaces. Each option is read with
 * i, falling back to a default when the read throws IllegalArgumentException, and written with n.
 * Caller-set names and format therefore survive, while capture type and target class are always
 * overwritten.
 */
package app.ui;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import c0.m0_2;
import c0.x_2;

import e0.d1_2;
import e0.e1_2;
import e0.i1_2;
import e0.i2_2;
import e0.j1_2;
import e0.j2_2;
import e0.k0_2;
import e0.l2;
import e0.x0_2;

import j0.k;

import java.util.UUID;

public final class CameraUseCaseConfig implements x_2, i2_2 {
    /**
     * Read by k and p on every call. It is not final, so changing it later switches their result
     * while config keeps what the constructor wrote.
     */
    public int kind;
    public final e1_2 config;

    public CameraUseCaseConfig(int kind) {
        this(e1_2.d(), kind, kind == 1);
    }

    public CameraUseCaseConfig(e1_2 config, int kind) {
        this(config, kind, true);
    }

    // Kind 1 and the two-argument form fill in the use case options; other kinds only wrap an empty option bundle.
    private CameraUseCaseConfig(e1_2 config, int kind, boolean configure) {
        this.kind = kind;
        this.config = config;
        if (!configure) {
            return;
        }
        switch (kind) {
            case 2: {
                e0.c_2 targetClassOption = k.a0;
                Object nameValue = null;
                Object targetValue = null;
                try {
                    targetValue = config.i(targetClassOption);
                } catch (IllegalArgumentException e) {
                }
                Class cls = (Class) targetValue;
                // A bundle that already names a different target class is rejected; for example, a
                // bundle preset to m0_2 given kind 2 throws here.
                if (cls != null && !cls.equals(r0.d_2.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                this.config.n(j2_2.S, l2.STREAM_SHARING);
                this.config.n(k.a0, r0.d_2.class);
                e0.c_2 nameOption = k.W;
                try {
                    nameValue = this.config.i(nameOption);
                } catch (IllegalArgumentException e) {
                }
                if (nameValue == null) {
                    // The default name is the class's canonical name, a dash and a random UUID, so
                    // each unnamed config gets a distinct name.
                    this.config.n(k.W, r0.d_2.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                break;
            }
            default: {
                e0.c_2 targetClassOption = k.a0;
                Object nameValue = null;
                Object targetValue = null;
                try {
                    targetValue = config.i(targetClassOption);
                } catch (IllegalArgumentException e) {
                }
                Class cls = (Class) targetValue;
                if (cls != null && !cls.equals(m0_2.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                this.config.n(j2_2.S, l2.PREVIEW);
                this.config.n(k.a0, m0_2.class);
                e0.c_2 nameOption = k.W;
                try {
                    nameValue = this.config.i(nameOption);
                } catch (IllegalArgumentException e) {
                }
                if (nameValue == null) {
                    this.config.n(k.W, m0_2.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                e0.c_2 formatOption = x0_2.D;
                Object formatValue = -1;
                try {
                    formatValue = config.i(formatOption);
                } catch (IllegalArgumentException e) {
                }
                // The option becomes 2 both when the read fails and when it was explicitly set to
                // -1.
                if (((Integer) formatValue).intValue() == -1) {
                    config.n(x0_2.D, 2);
                }
                break;
            }
        }
    }

    public static CameraUseCaseConfig create(k0_2 cameraConfig) {
        // Kind 0 skips all configuration; the handler passed to b carries the new builder and
        // cameraConfig.
        CameraUseCaseConfig builder = new CameraUseCaseConfig(0);
        cameraConfig.b(new ActionHandler(0, builder, cameraConfig));
        return builder;
    }

    public Camera2ImplConfig toCameraConfig() {
        return new Camera2ImplConfig(5, i1_2.a(this.config));
    }

    @Override
    public final d1_2 k() {
        switch (kind) {
            case 0:
                throw null;
            case 1:
                return this.config;
            default:
                return this.config;
        }
    }

    @Override
    public j2_2 p() {
        // Kind 1 returns a j1_2 and every other kind an r0.e_2, each built from i1_2.a applied to
        // the same bundle.
        switch (kind) {
            case 1:
                return new j1_2(i1_2.a(this.config));
            default:
                return new r0.e_2(i1_2.a(this.config));
        }
    }
}
