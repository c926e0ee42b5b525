// Stand-in for AndroidX EdgeToEdgeApi29 (not served by Maven Central).
package components;

/** Same behaviour as WindowStyler, which checks the SDK level itself. */
public class Api29WindowStyler extends WindowStyler {
}
