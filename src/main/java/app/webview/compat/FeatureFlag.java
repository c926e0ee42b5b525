/*
 * Base class for named WebView features. Each instance adds itself to a shared static set when it
 * is built, and isEnabled checks its key against the runtime's supported feature names.
 */
package app.webview.compat;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements WebFeature {
    public final String key;
    public final String name;
    public static final HashSet registry = new HashSet();

    public FeatureFlag(String str, String str2) {
        this.name = str;
        this.key = str2;
        registry.add(this);
    }

    public abstract boolean isSupported();

    public boolean isEnabled() {
        HashSet hashSet = SupportedFeatures.supportedFeatures;
        String str = this.key;
        // A key with a ":dev" suffix counts only on eng or userdebug builds; the plain key counts
        // on any build type.
        return hashSet.contains(str) || (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && hashSet.contains(str.concat(":dev")));
    }
}
