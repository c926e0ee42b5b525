// Stand-in for AndroidX WebKit TracingConfig (unreachable here): a parameter type only.
package app.webview;

/** Tracing configuration. */
public class TracingConfig {
}
