/*
 * Feature flag for WebView algorithmic darkening. From API 29 on, it is enabled whenever the base
 * check passes; below API 29 it also needs the current WebView package's major version to be at
 * least 105.
 */
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.os.Build;

import app.webview.CompatEntry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFeature extends FeatureFlag {
    public final Pattern VERSION_PATTERN;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // Matches the run of digits at the very start of the input, so "105.0.1" gives "105".
        this.VERSION_PATTERN = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isEnabled() {
        if (super.isEnabled()) {
            // Below API 29 a missing package info or a version name without leading digits makes
            // the result false.
            if (Build.VERSION.SDK_INT < 29) {
                int token = CompatEntry.initToken;
                PackageInfo info = WebViewPackage.getCurrentPackage();
                if (info == null) {
                    return false;
                }
                Matcher matcher = this.VERSION_PATTERN.matcher(info.versionName);
                if (!matcher.find()) {
                    return false;
                }
                // "104.0.1" parses to 104 and returns false, while "105.0.1" returns true.
                if (Integer.parseInt(info.versionName.substring(matcher.start(), matcher.end())) >= 105) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
