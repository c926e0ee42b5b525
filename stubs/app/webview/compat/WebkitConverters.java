// Stand-in for AndroidX WebKit WebkitToCompatConverter holder (unreachable here): no converter is present.
package app.webview.compat;

/** Holds the converter from boundary objects to framework objects. */
public final class WebkitConverters {
    public static ObjectWrapper converter;
}
