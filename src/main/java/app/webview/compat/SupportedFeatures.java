/*
 * Reads the runtime's WebView feature names once, at class initialisation, into a static set.
 */
package app.webview.compat;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SupportedFeatures {
    public static final HashSet supportedFeatures = new HashSet(Arrays.asList(GlueLookup.factory.getWebViewFeatures()));
}
