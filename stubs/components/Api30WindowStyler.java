// Stand-in for AndroidX EdgeToEdgeApi30 (not served by Maven Central).
package components;

/** Same behaviour as WindowStyler, which checks the SDK level itself. */
public class Api30WindowStyler extends WindowStyler {
}
