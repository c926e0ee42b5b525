// Stand-in for the Google Mobile Ads internal ad WebView (unreachable here).
package com.google.android.gms.internal.ads;

/** An ad web view. */
public interface vv {
    Client D();

    void loadUrl(String url);

    /** The web view's client; l0 receives page events. */
    class Client {
        public Object l0;
    }
}
