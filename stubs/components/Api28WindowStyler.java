// Stand-in for AndroidX EdgeToEdgeApi28 (not served by Maven Central).
package components;

/** Same behaviour as WindowStyler, which checks the SDK level itself. */
public class Api28WindowStyler extends WindowStyler {
}
