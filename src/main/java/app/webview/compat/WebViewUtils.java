/*
 * Static pass-throughs to framework WebView and TracingController calls. They cover the tracing
 * controller instance, WebView's class loader and looper, tracing state, the data directory
 * suffix, and stopping a trace into a stream.
 */
package app.webview.compat;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import app.webview.TracingConfig;

import diagnostics.Failures;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebViewUtils {
    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    /**
     * The framework accepts a suffix only before WebView is first initialised in the process, and
     * a later call throws IllegalStateException.
     */
    public static void setDataDirectorySuffix(String str) {
        WebView.setDataDirectorySuffix(str);
    }

    public static void unsupportedTracing(TracingController tracingController, TracingConfig config) {
        Failures.fail();
        throw null;
    }

    /**
     * Passes the stream and executor straight to the framework and returns its boolean result
     * unchanged.
     */
    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor executor) {
        return tracingController.stop(outputStream, executor);
    }
}
