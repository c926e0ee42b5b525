// Stand-in for AndroidX WebKit WebViewClientCompat (not served by Maven Central): a plain framework WebViewClient.
package androidx.webkit;

import android.webkit.WebViewClient;

/**
 * Base client of the browser's WebView; the framework callbacks are used as they are.
 */
public class WebViewClientCompat extends WebViewClient {
}
