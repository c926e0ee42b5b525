/*
 * Static helpers that forward to framework WebView, message port, settings and resource-error
 * methods, plus converters between the framework WebMessage and the library's WebMessageData.
 * Converting to a WebMessage resolves each port holder to a framework port. The first time, it
 * converts the boundary port through the shared webkit converter and caches the result in the
 * holder. Converting from a WebMessage wraps each framework port in a new holder. Callbacks reach
 * the framework through adapter objects.
 */
package app.webview.compat;

import app.recording.WebMessagePortHolder;

import app.webview.VisualStateCallback;
import app.webview.WebMessageCallback;
import app.webview.WebMessageData;

import android.net.Uri;
import android.os.Handler;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public abstract class WebMessageCompat {
    public static void closePort(WebMessagePort webMessagePort) {
        webMessagePort.close();
    }

    public static WebMessagePort[] createMessageChannel(WebView webView) {
        return webView.createWebMessageChannel();
    }

    public static CharSequence getErrorDescription(WebResourceError webResourceError) {
        return webResourceError.getDescription();
    }

    public static int getErrorCode(WebResourceError webResourceError) {
        return webResourceError.getErrorCode();
    }

    public static boolean isOffscreenPreRaster(WebSettings webSettings) {
        return webSettings.getOffscreenPreRaster();
    }

    public static void postMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        webMessagePort.postMessage(webMessage);
    }

    public static void postVisualStateCallback(WebView webView, long requestId, VisualStateCallback callback) {
        // The callback is wrapped in an adapter so the framework receives its own callback type,
        // and requestId is passed through unchanged.
        webView.postVisualStateCallback(requestId, new VisualStateCallbackAdapter(callback));
    }

    public static void postWebMessage(WebView webView, WebMessage webMessage, Uri uri) {
        webView.postWebMessage(webMessage, uri);
    }

    public static void setOffscreenPreRaster(WebSettings webSettings, boolean enabled) {
        webSettings.setOffscreenPreRaster(enabled);
    }

    public static void setWebMessageCallback(WebMessagePort webMessagePort, WebMessageCallback callback) {
        // Adapter kind 0 is used here without a handler and kind 1 below with one; with a handler,
        // the framework delivers messages on that handler's thread.
        webMessagePort.setWebMessageCallback(new WebMessageListenerAdapter(0, callback));
    }

    public static void setWebMessageCallbackWithHandler(WebMessagePort webMessagePort, WebMessageCallback callback, Handler handler) {
        webMessagePort.setWebMessageCallback(new WebMessageListenerAdapter(1, callback), handler);
    }

    public static WebMessage toWebMessage(WebMessageData message) {
        String data = message.getData();
        WebMessagePortHolder[] webMessagePortHolderArr = message.ports;
        WebMessagePort[] webMessagePortArr = null;
        // A message without ports keeps a null array instead of an empty one, as fromWebMessage
        // does.
        if (webMessagePortHolderArr != null) {
            WebMessagePort[] webMessagePortArr2 = new WebMessagePort[webMessagePortHolderArr.length];
            for (int i = 0; i < webMessagePortHolderArr.length; i++) {
                WebMessagePortHolder webMessagePortHolder = webMessagePortHolderArr[i];
                // The first conversion stores the framework port in the holder, so later
                // conversions of the same holder reuse it.
                if (((WebMessagePort) webMessagePortHolder.frameworkPort) == null) {
                    ObjectWrapper converter = WebkitConverters.converter;
                    // The boundary port is a dynamic proxy, and its InvocationHandler is what the
                    // converter accepts.
                    InvocationHandler invocationHandler = Proxy.getInvocationHandler((WebMessagePortBoundaryInterface) webMessagePortHolder.boundaryPort);
                    webMessagePortHolder.frameworkPort = (WebMessagePort) ((WebkitToCompatConverterBoundaryInterface) converter.target).convertWebMessagePort(invocationHandler);
                }
                // With two holders where only the first already has a framework port, the second
                // is converted and cached, and both land in the array in their original order.
                webMessagePortArr2[i] = (WebMessagePort) webMessagePortHolder.frameworkPort;
            }
            webMessagePortArr = webMessagePortArr2;
        }
        return new WebMessage(data, webMessagePortArr);
    }

    public static WebMessageData fromWebMessage(WebMessage webMessage) {
        String data = webMessage.getData();
        WebMessagePort[] ports = webMessage.getPorts();
        WebMessagePortHolder[] webMessagePortHolderArr = null;
        // Null framework ports stay null; each present port gets a new holder with only its
        // framework port set here.
        if (ports != null) {
            webMessagePortHolderArr = new WebMessagePortHolder[ports.length];
            for (int i = 0; i < ports.length; i++) {
                WebMessagePort webMessagePort = ports[i];
                WebMessagePortHolder webMessagePortHolder = new WebMessagePortHolder(6, false);
                webMessagePortHolder.frameworkPort = webMessagePort;
                webMessagePortHolderArr[i] = webMessagePortHolder;
            }
        }
        return new WebMessageData(data, webMessagePortHolderArr);
    }
}
