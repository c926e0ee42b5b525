// Stand-in for AndroidX WebKit WebViewFeatureInternal (unreachable here): the two features the code reads.
package app.webview.compat;

/** Feature flags used by the compat code. */
public final class Features {
    public static final ApiFeature messagePayload = new ApiFeature(Integer.MAX_VALUE, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final ApiFeature multiProcess = new ApiFeature(28, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");

    /** The exception thrown when a feature is used that neither framework nor WebView supports. */
    public static RuntimeException unsupportedOperation() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
