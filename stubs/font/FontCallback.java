// Stand-in for AndroidX ResourcesCompat.FontCallback (unreachable here).
package font;

import android.graphics.Typeface;

/** Told when a font has loaded. */
public abstract class FontCallback {
    public abstract void onFontLoaded(Typeface typeface);
}
