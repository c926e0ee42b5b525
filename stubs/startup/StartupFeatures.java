// Stand-in for AndroidX WebKit startup feature checks (unreachable here): no startup feature is supported.
package startup;

/** Startup features of the WebView provider. */
public final class StartupFeatures {
    public static boolean isSupported(String feature) {
        return false;
    }
}
