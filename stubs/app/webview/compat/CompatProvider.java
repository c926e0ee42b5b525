// Stand-in for an AndroidX WebKit feature object (not served by Maven Central); the browser only null-checks it.
package app.webview.compat;

/**
 * Shared instance that the browser checks before starting Safe Browsing.
 */
public final class CompatProvider {
    public static final CompatProvider instance = new CompatProvider();
}
