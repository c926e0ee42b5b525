// Stand-in for the UMP consent SDK's per-application component (not served by Maven Central): no network.
package consent;

import android.content.Context;

/** Gives the consent-information factory. */
public final class ConsentComponent {
    public static ConsentComponent instance;

    /** A CachedFactory of the ConsentChecker. */
    public final Object consentCheckerFactory = new CachedFactory(new ConsentChecker());

    public static ConsentComponent from(Context context) {
        if (instance == null) {
            instance = new ConsentComponent();
        }
        return instance;
    }
}
