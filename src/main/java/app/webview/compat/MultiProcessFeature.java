/*
 * Feature check for WebView multi-process mode. It returns the runtime's answer only after the
 * base flag and startup support both pass.
 */
package app.webview.compat;

import app.webview.CompatEntry;

import startup.StartupFeatures;

public final class MultiProcessFeature extends ApiFeature {
    public MultiProcessFeature(int version, String str, String str2) {
        super(version, str, str2);
    }

    @Override
    public final boolean isEnabled() {
        if (!super.isEnabled()) {
            return false;
        }
        if (!StartupFeatures.isSupported("MULTI_PROCESS")) {
            return false;
        }
        int token = CompatEntry.initToken;
        // If the multi-process feature is off here, the method throws instead of returning false.
        if (Features.multiProcess.isEnabled()) {
            return GlueLookup.factory.getStatics().isMultiProcessEnabled();
        }
        throw Features.unsupportedOperation();
    }
}
