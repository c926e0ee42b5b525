// Stand-in for AndroidX WebKit ConditionallySupportedFeature (unreachable here): a marker interface.
package app.webview.compat;

/** A WebView feature that may or may not be supported. */
public interface WebFeature {
}
