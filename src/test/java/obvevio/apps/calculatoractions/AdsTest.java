/*
 * Robolectric tests of what MainActivity does when it starts or resumes: the notification
 * permission that gates the keypad, interstitial loading and its age limit, the banner request,
 * the purchase hiding ads, the review request, and the update dialogs. The tests share state
 * through named SharedPreferences files and the singletons InterstitialCache.instance and
 * TriggerCounter.instance, so each test writes the values it needs with commit() before starting
 * the activity. startMain and showModules run the activity lifecycle and then drain the main
 * looper, so posted work has finished before the assertions.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import app.model.InterstitialCache;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.confirm.ConfirmDialog;
import fullscreen.StandInInterstitial;
import updateserver.UpdateServer;

/** Start-up work of the calculator (job 4) and the purchase of job 3. */
public class AdsTest extends AppTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE, the same file the app itself reads under that name.
     */
    private SharedPreferences prefs(String name) {
        return application.getSharedPreferences(name, 0);
    }

    /**
     * Each later start or resume counts one more opening, so a stored n makes that the (n+1)th, as
     * the comments in the tests below trace.
     */
    private void setTriggerCount(long count) {
        prefs("review_preferences").edit().putLong("trigger_count", count).commit();
    }

    /**
     * setup() runs create, start and resume; idle() then runs the work they posted.
     */
    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Runs what the modules screen posts within its first 250 ms, which is where a held
     * interstitial gets shown.
     */
    private void showModules(Intent intent) {
        Robolectric.buildActivity(ModulesActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    @Test
    public void notificationPermissionIsAskedBeforeTheKeypadIsWired() {
        // The denial makes the activity ask for the permission at start.
        shadowOf(application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = startMain();
        PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Until the permission answer arrives, digits are not written to the display.
        main.digit1CardView.performClick();
        assertEquals("", main.displayCurrentTextView.getText().toString());

        // A denial still wires the keypad: 1 + 2 then previews "= 3".
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        main.digit1CardView.performClick();
        main.symbolPlusCardView.performClick();
        main.digit2CardView.performClick();
        assertEquals("= 3", main.displayNextTextView.getText().toString());
    }

    @Test
    public void interstitialLoadedOnTheThirdOpeningIsShownOnTheModulesScreen() {
        // The stored hidden_tools value is typed below and followed by "=", which makes
        // MainActivity start the modules screen.
        prefs("pin_preferences").edit().putString("hidden_tools", "12").commit();
        // With 2 stored, this start is the third opening, on which an interstitial is loaded.
        setTriggerCount(2);
        MainActivity main = startMain();
        StandInInterstitial ad = (StandInInterstitial) InterstitialCache.instance.ad;
        assertNotNull(ad);

        main.digit1CardView.performClick();
        main.digit2CardView.performClick();
        main.symbolEqualsCardView.performClick();
        assertEquals(3, prefs("review_preferences").getLong("trigger_count", 0));
        showModules(shadowOf(main).getNextStartedActivity());
        assertNull(InterstitialCache.instance.ad); // shown, then dropped
    }

    @Test
    public void interstitialCadenceAndAgeRules() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertNull(InterstitialCache.instance.ad); // 1st opening
        // 20 stored makes the 21st opening, which loads nothing; 21 stored makes the 22nd, which
        // does.
        setTriggerCount(20);
        controller.pause().resume();
        idle();
        assertNull(InterstitialCache.instance.ad); // 21st: every 2nd opening past 20
        setTriggerCount(21);
        controller.pause().resume();
        idle();
        Object first = InterstitialCache.instance.ad;
        assertNotNull(first);

        // loadedAt is in milliseconds: an ad 58 minutes old is kept on resume, and one 60 minutes
        // old is replaced by a new ad.
        InterstitialCache.instance.loadedAt -= 58 * 60_000L;
        controller.pause().resume();
        idle();
        assertSame(first, InterstitialCache.instance.ad);
        InterstitialCache.instance.loadedAt -= 2 * 60_000L;
        controller.pause().resume();
        idle();
        StandInInterstitial fresh = (StandInInterstitial) InterstitialCache.instance.ad;
        assertNotSame(first, fresh);

        // An ad of 59 minutes or more is not shown on the modules screen.
        InterstitialCache.instance.loadedAt -= 59 * 60_000L;
        showModules(new Intent(application, ModulesActivity.class));
        assertSame(fresh, InterstitialCache.instance.ad); // not shown, so still held
    }

    @Test
    public void bannerIsRequestedOnceAfterConsent() {
        // setup() alone is enough to produce a banner request.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Object request = main.adView.request;
        assertNotNull(request);
        // A resume reuses the existing request rather than making a new one.
        controller.pause().resume();
        assertSame(request, main.adView.request);
    }

    @Test
    public void purchaseStaysUnpaidAndAPurchaseSetByTheTestHidesTheAds() {
        MainActivity main = startMain();
        // No real purchase can finish here, so the pro card and the banner stay visible.
        main.proVersionCardView.performClick();
        assertFalse(main.purchaseManager.isPurchased());
        assertEquals(View.VISIBLE, main.proVersionCardView.getVisibility());
        assertEquals(View.VISIBLE, main.adView.getVisibility());

        // The purchased flag is written directly, and 2 openings are stored so that this start
        // would otherwise load an interstitial.
        prefs("purchase_preferences").edit().putBoolean("purchased", true).commit();
        setTriggerCount(2);
        main = startMain();
        assertEquals(View.GONE, main.proVersionCardView.getVisibility());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertNull(main.adView.request);
        assertNull(InterstitialCache.instance.ad);
    }

    @Test
    public void reviewRequestAfterMoreThanFiveOpeningsFailsWithoutPlayStoreAndIsHandled() {
        // With 5 stored no review is requested; with 6 one is requested, and because the Play
        // Store is missing it fails with one ReviewPrompt log.
        setTriggerCount(5);
        startMain();
        assertTrue(ShadowLog.getLogsForTag("ReviewPrompt").isEmpty());

        setTriggerCount(6);
        // The previous start recorded a check time, and a second check within a minute is skipped,
        // so the time is reset to 0.
        app.ui2.TriggerCounter.instance.lastCheckTime = 0;
        startMain();
        assertEquals(1, ShadowLog.getLogsForTag("ReviewPrompt").size());
        startMain(); // within a minute: not asked again
        assertEquals(1, ShadowLog.getLogsForTag("ReviewPrompt").size());
        assertFalse(prefs("review_preferences").getBoolean("review_given", false));
    }

    @Test
    public void storedBoundsShowTheMandatoryOrTheOptionalUpdateDialog() {
        // Bounds of 14 give the required-update dialog, whose button0 is hidden and whose button1
        // opens the store page and finishes the activity.
        prefs("cfy-app-updates").edit().putInt("min", 14).putInt("max", 14).commit();
        MainActivity main = startMain();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.update_required), dialog.titleView.getText().toString());
        assertEquals(View.GONE, dialog.button0.getVisibility());
        dialog.button1.performClick();
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());

        // min 13 with max 14 gives the optional dialog, whose button1 opens the store but leaves
        // the activity running.
        prefs("cfy-app-updates").edit().putInt("min", 13).commit();
        main = startMain();
        dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.update_available), dialog.titleView.getText().toString());
        dialog.button1.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        // With max 13 as well, no new dialog appears, so the latest one is still the earlier one.
        prefs("cfy-app-updates").edit().putInt("max", 13).commit();
        startMain();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backgroundCheckStoresTheBoundsServedByTheUpdateServer() throws Exception {
        // The local server returns this JSON. "time" is removed so that its reappearance marks
        // this check's write, which stores min, max and time together.
        try (UpdateServer server = UpdateServer.start("{\"min\":12,\"max\":15}")) {
            SharedPreferences updates = prefs("cfy-app-updates");
            updates.edit().putString("url", server.url()).remove("time").commit();
            startMain();
            // The check runs off the main thread, so this polls for up to 250 × 20 ms = 5 s.
            for (int i = 0; i < 250 && !updates.contains("time"); i++) {
                Thread.sleep(20);
            }
            assertEquals(12, updates.getInt("min", 0));
            assertEquals(15, updates.getInt("max", 0));

            // The newly stored bounds 12 and 15 give the optional update dialog.
            MainActivity main = startMain();
            ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.getString(R.string.update_available), dialog.titleView.getText().toString());
        }
    }
}
