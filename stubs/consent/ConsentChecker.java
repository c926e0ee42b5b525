// Stand-in for the UMP ConsentInformation (not served by Maven Central): consent is settled and allows ads.
package consent;

/** The consent state. */
public final class ConsentChecker {
    /** Ads may be requested. */
    public boolean canRequestAds() {
        return true;
    }
}
