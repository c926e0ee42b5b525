// Stand-in for an AndroidX WebKit class-init token (unreachable here).
package app.webview;

/** Holds a static read only for its class initialisation. */
public final class CompatEntry {
    public static int initToken;
}
