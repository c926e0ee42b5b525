// Stand-in for the Chromium support-library boundary interface WebMessageListenerBoundaryInterface (unreachable here).
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/** Receives messages posted from JavaScript. */
public interface WebMessageListenerBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy);

    String[] getSupportedFeatures();
}
