// Stand-in for AndroidX WebKit ApiFeature (unreachable here): a feature the framework has from an API level on.
package app.webview.compat;

import android.os.Build;

/** Feature supported by the framework from API level minSdk. */
public class ApiFeature extends FeatureFlag {
    public final int minSdk;

    public ApiFeature(int minSdk, String name, String key) {
        super(name, key);
        this.minSdk = minSdk;
    }

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
