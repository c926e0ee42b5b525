// Stand-in for AndroidX EdgeToEdge's default scrims (not served by Maven Central).
package components;

/** Default navigation-bar scrims: light argb(0xE6, 0xFF, 0xFF, 0xFF), dark argb(0x80, 0x1B, 0x1B, 0x1B). */
public final class EdgeConfig {
    public static int lightScrimColor = 0xE6FFFFFF;
    public static int darkScrimColor = 0x801B1B1B;
}
