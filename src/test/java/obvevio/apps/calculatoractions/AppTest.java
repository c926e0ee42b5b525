package obvevio.apps.calculatoractions;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Base of the tests: the app's singletons start fresh in every test, as in a new process. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public Application application;

    @Before
    public void freshProcess() {
        config.LinkedNode.instance = null;
        app.ui2.TriggerCounter.instance = null;
        app.ui2.DelegatingHolder.instance = null;
        app.camera2.MobileAdsInitializer.instance = null;
        app.consent.ConsentFormController.instance = null;
        prefs.PreferenceStore.instance = null;
        managers.UpdateChecker.instance = null;
        settings.AppSettings.instance = null;
        settings.VoiceAppSettings.instance = null;
        billing.PurchaseManager.instance = null;
        data.ThemeManager.instance = null;
        app.model.InterstitialCache.instance = null;
        application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A fresh update check time: no test reaches the update address unless it asks to.
        application.getSharedPreferences("cfy-app-updates", 0).edit()
                .putLong("time", System.currentTimeMillis()).commit();
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
