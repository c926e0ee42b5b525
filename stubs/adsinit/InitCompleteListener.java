// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (not served by Maven Central): a no-op.
package adsinit;

/** Told when the ads start-up completes; the app does nothing then. */
public final class InitCompleteListener {
    public void onInitializationComplete(Object status) {
    }
}
