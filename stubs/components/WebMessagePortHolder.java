// Stand-in for AndroidX SystemBarStyle (not served by Maven Central).
package components;

/** A system-bar style: the scrim for light and for dark mode. */
public final class WebMessagePortHolder {
    public final int lightScrim;
    public final int darkScrim;
    public final ThemeFlag detectDarkMode;

    public WebMessagePortHolder(int lightScrim, int darkScrim, ThemeFlag detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
