// Stand-in for a library web-view wrapper (unreachable here).
package app.web;

import android.webkit.WebView;

/** Controls a web view. */
public class WebViewController {
    public WebView webView;

    public void reload() {
        webView.reload();
    }
}
