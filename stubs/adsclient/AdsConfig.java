// Stand-in for the Google Mobile Ads flag configuration (not served by Maven Central): every flag is off.
package adsclient;

/** The SDK flags. */
public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final FlagStore flags = new FlagStore();

    /** Reads a flag by key. */
    public static final class FlagStore {
        public Object read(Object key) {
            return Boolean.FALSE;
        }
    }
}
