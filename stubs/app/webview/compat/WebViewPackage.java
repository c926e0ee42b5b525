// Stand-in for AndroidX WebKit WebViewCompat.getCurrentWebViewPackage (unreachable here).
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

/** The current WebView package. */
public final class WebViewPackage {
    public static PackageInfo getCurrentPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
