/*
 * Static pass-throughs that read a WebResourceRequest's URL and whether it targets the main frame.
 */
package app.webview.compat;

import android.net.Uri;
import android.webkit.WebResourceRequest;

public abstract class WebRequestUtils {
    public static Uri getUrl(WebResourceRequest webResourceRequest) {
        return webResourceRequest.getUrl();
    }

    public static boolean isForMainFrame(WebResourceRequest webResourceRequest) {
        return webResourceRequest.isForMainFrame();
    }
}
