// Stand-in for an AndroidX WebKit constant holder (not served by Maven Central); the browser reads it into an unused local.
package config;

/**
 * Default flags value (none).
 */
public final class Flags {
    public static int defaultFlags;
}
