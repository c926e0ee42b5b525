// Stand-in for the Google Mobile Ads internal services singleton (unreachable here).
package services;

import com.google.android.gms.internal.ads.ai;

/** Holds the ad web-view factory. */
public class AppServices {
    public static AppServices instance = new AppServices();
    public ai webViewFactory;
}
