package app.consent;

import java.lang.ref.WeakReference;

import app.ui.ActionHandler;

import consent.CachedFactory;
import consent.ConsentChecker;
import consent.ConsentComponent;

import obvevio.apps.calculatoractions.MainActivity;

/**
 * The app's consent starter, called first in every MainActivity.onResume. It reads the consent
 * state (ConsentInformation) and hands "ads may be requested" to ActionHandler kind 18, which
 * asks for the banner through MobileAdsInitializer.configureBanner(adView). This runs once per
 * MainActivity instance: a recreated activity has a new, empty AdView and gets its own request;
 * later resumes of the same activity do nothing.
 */
public final class ConsentStarter {
    /** The MainActivity whose banner step has run. */
    public static WeakReference<MainActivity> started;

    public static void start(MainActivity mainActivity) {
        if (started != null && started.get() == mainActivity) {
            return;
        }
        started = new WeakReference<>(mainActivity);
        ConsentChecker consent = (ConsentChecker) ((CachedFactory) ConsentComponent.from(mainActivity.getApplicationContext()).consentCheckerFactory).create();
        new ActionHandler(18, mainActivity, mainActivity.adsInitializer).onResult(consent.canRequestAds());
    }
}
