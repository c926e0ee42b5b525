// Stand-in for AndroidX ActivityResultCallback (not served by Maven Central).
package androidx.activity.result;

/** Receives the result of a ResultLauncher. */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
