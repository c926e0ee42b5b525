// Stand-in for AndroidX ColorUtils.blendARGB (not served by Maven Central).
package graphics;

import android.graphics.Color;

/** Colour blending. */
public final class ColorMixer {
    /** Blends c1 toward c2 by ratio (0 gives c1, 1 gives c2), channel by channel with alpha. */
    public static int mix(float ratio, int c1, int c2) {
        float keep = 1f - ratio;
        float a = Color.alpha(c1) * keep + Color.alpha(c2) * ratio;
        float r = Color.red(c1) * keep + Color.red(c2) * ratio;
        float g = Color.green(c1) * keep + Color.green(c2) * ratio;
        float b = Color.blue(c1) * keep + Color.blue(c2) * ratio;
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
