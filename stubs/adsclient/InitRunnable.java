// Stand-in for the Google Mobile Ads start-up runnable (not served by Maven Central).
package adsclient;

/** Runs the start-up on an executor (kind 0 background, 1 serial). */
public final class InitRunnable implements Runnable {
    public final AdsInitManager manager;
    public final int kind;

    public InitRunnable(AdsInitManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization();
    }
}
