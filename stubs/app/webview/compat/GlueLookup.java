// Stand-in for AndroidX WebKit WebViewGlueCommunicator (unreachable here): no WebView support library glue is present.
package app.webview.compat;

/** Access to the WebView provider's support-library factory. */
public final class GlueLookup {
    public static final Factory factory = new Factory();

    /** The provider factory: it reports no features. */
    public static final class Factory {
        public String[] getWebViewFeatures() {
            return new String[0];
        }

        public Statics getStatics() {
            return new Statics();
        }
    }

    /** The provider's static settings. */
    public static final class Statics {
        public boolean isMultiProcessEnabled() {
            return false;
        }
    }
}
