// Stand-in for AndroidX WebKit's unsupported-operation helper (unreachable here).
package diagnostics;

/** Failure helper. */
public final class Failures {
    /** Always throws: the operation is not supported here. */
    public static RuntimeException fail() {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
