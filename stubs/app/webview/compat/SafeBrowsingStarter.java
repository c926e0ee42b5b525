// Stand-in for AndroidX WebKit WebViewCompat.startSafeBrowsing (not served by Maven Central).
package app.webview.compat;

import android.content.Context;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Starts Safe Browsing through the framework WebView; the WebView answers through the callback
 * with whether it could be started.
 */
public final class SafeBrowsingStarter {

    public static void start(Context context, ValueCallback<Boolean> callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}
