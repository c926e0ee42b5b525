// Stand-in for a Google Mobile Ads state object kept by MobileAdsInitializer (not served by Maven Central): holds nothing.
package adstate;

/** Created once with the ads singleton and never read. */
public final class AdState {
}
