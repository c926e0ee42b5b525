// Stand-in for AndroidX WebKit WebViewFeature (not served by Maven Central): the feature check the browser uses.
package features;

import android.os.Build;

/**
 * Answers whether a WebKit feature can be used on this device.
 */
public final class WebFeatures {

    /** Safe Browsing start-up is a framework WebView API from Android 8.1 (API 27) on. */
    public static boolean isSupported(String feature) {
        if ("START_SAFE_BROWSING".equals(feature)) {
            return Build.VERSION.SDK_INT >= 27;
        }
        return false;
    }
}
