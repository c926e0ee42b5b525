// Stand-in for AndroidX ActivityResultCallback (not served by Maven Central).
package f;

/** Receives the result of a ResultLauncher. */
public interface b_2 {
    void n(Object result);
}
