/*
 * Checks the calculator themes screen, the settings list and behaviour shared by several screens.
 * Each test builds activities with Robolectric and reads the app_settings, pin and purchase
 * preferences they write. Settings rows are found by their SettingItem type through row(), not by
 * position, while theme cells are read by child index. Several tests change shared state, such as
 * stored preferences, keyguard security or night qualifiers, and then build fresh activities so
 * the screens read the change when they are created.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.confirm.ConfirmDialog;
import rows.SettingItem;

/** Jobs 5, 6 and 7: calculator themes, settings rows and the rules every screen follows. */
public class SettingsTest extends AppTest {

    SharedPreferences appSettings() {
        return application.getSharedPreferences("app_settings", 0);
    }

    /** The row view of the settings row of this type, or null when the list has none. */
    static View row(SettingsActivity settings, int type) {
        // Returns the RecyclerView child at the index of the first item with the type. This works
        // because every row is laid out, as the child count of 9 checked below confirms.
        for (int i = 0; i < settings.adapter.items.size(); i++) {
            if (((SettingItem) settings.adapter.items.get(i)).type == type) {
                return settings.recyclerView.getChildAt(i);
            }
        }
        return null;
    }

    static String summary(SettingsActivity settings, int type) {
        // Throws NullPointerException when the list has no row of this type.
        return ((TextView) row(settings, type).findViewById(R.id.rowSummaryTextView)).getText().toString();
    }

    static boolean marked(CalculatorThemesActivity themes, int cell) {
        // A theme cell counts as marked when its selectedCardView is VISIBLE.
        return themes.themeList.getChildAt(cell).findViewById(R.id.selectedCardView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pickedThemeIsMarkedStoredAndShownByTheCalculator() {
        // The controller is kept so the same MainActivity can be paused and resumed after the
        // theme changes.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.themeImageView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // Builds the themes screen from the intent the theme icon started, as the system would.
        CalculatorThemesActivity themes = Robolectric.buildActivity(CalculatorThemesActivity.class, open).setup().get();

        // Seven theme cells, with cell 0 marked while no theme is stored.
        assertEquals(7, themes.themeList.getChildCount());
        assertTrue(marked(themes, 0));
        assertFalse(marked(themes, 2));
        themes.themeList.getChildAt(2).findViewById(R.id.mainLinearLayout).performClick();
        // Tapping cell 2 stores ocean and moves the mark from cell 0 to cell 2.
        assertEquals("ocean", appSettings().getString("calculator_theme", null));
        assertFalse(marked(themes, 0));
        assertTrue(marked(themes, 2));
        themes.backButton.performClick();
        assertTrue(themes.isFinishing());

        // After pause and resume, the calculator shows the stored theme in its digit and equals
        // colors.
        mainController.pause().resume();
        assertEquals(0xFF01579B, main.digit1TextView.getCurrentTextColor());
        assertEquals(0xFF0277BD, main.symbolEqualsTextView.getCurrentTextColor());

        // Opened again, the stored theme is the marked one; system back closes the screen.
        themes = Robolectric.buildActivity(CalculatorThemesActivity.class).setup().get();
        assertTrue(marked(themes, 2));
        // System back also closes the themes screen.
        themes.onBackPressed();
        assertTrue(themes.isFinishing());
    }

    @Test
    public void upgradeRowStaysUnpaidAndIsAbsentOncePurchased() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Collects each item's type in list order so the whole sequence can be compared at once.
        int[] types = new int[settings.adapter.items.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = ((SettingItem) settings.adapter.items.get(i)).type;
        }
        // Type 3, the upgrade row, comes first while nothing is purchased.
        assertEquals("[3, 6, 5, 7, 8, 2, 4, 0, 1]", java.util.Arrays.toString(types));
        assertEquals(9, settings.recyclerView.getChildCount());
        // Tapping the upgrade row does not mark a purchase.
        row(settings, 3).performClick();
        assertFalse(billing.PurchaseManager.getInstance(application).isPurchased());

        // Marks a purchase in purchase_preferences; a newly built screen reads it and leaves out
        // type 3, leaving 8 rows.
        application.getSharedPreferences("purchase_preferences", 0).edit().putBoolean("purchased", true).commit();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNull(row(settings, 3));
        assertEquals(8, settings.recyclerView.getChildCount());
    }

    @Test
    public void calculatorThemeRowOpensThemesAndRefreshesOnReturn() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Type 6 is the calculator theme row, whose summary names the stored theme.
        assertEquals("Default", summary(settings, 6));
        row(settings, 6).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        CalculatorThemesActivity themes = Robolectric.buildActivity(CalculatorThemesActivity.class, open).setup().get();
        // Cell 4 is the theme the summary below names Forest.
        themes.themeList.getChildAt(4).findViewById(R.id.mainLinearLayout).performClick();
        themes.backButton.performClick();
        // Returns to settings with RESULT_CANCELED and the summary still updates, so the row
        // refreshes on return whatever the result code.
        shadowOf(settings).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals("Forest", summary(settings, 6));
    }

    @Test
    public void appThemeDialogStoresAppliesAndRestarts() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Type 5 is the app theme row, which shows System default while nothing is stored.
        assertEquals("System default", summary(settings, 5));

        // Cancelled: nothing changes.
        row(settings, 5).performClick();
        // Cancelling the dialog leaves app_theme unset.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertFalse(appSettings().contains("app_theme"));

        row(settings, 5).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is dark: it is stored as 1 and gives night mode and the dark window color below.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the checks.
        idle();
        // The default of -5 can only be returned if the key is missing, so getting 1 shows the
        // value was written.
        assertEquals(1, appSettings().getInt("app_theme", -5));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart opens MainActivity in a new, cleared task while the settings screen
        // finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(settings.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // Screens built in dark mode draw on 0xFF303030, and in light mode on 0xFFFAFAFA, as
        // checked below.
        assertEquals(0xFF303030, windowColor(Robolectric.buildActivity(ModulesActivity.class).setup().get()));

        // Light: the screens draw on the light background again.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, 5).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is light.
        shadowOf(dialog).clickOnItem(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0xFFFAFAFA, windowColor(Robolectric.buildActivity(ModulesActivity.class).setup().get()));
    }

    static int windowColor(Activity screen) {
        // Casts the decor view's background to ColorDrawable, so this throws ClassCastException
        // for a screen whose background is another kind of drawable.
        return ((ColorDrawable) screen.getWindow().getDecorView().getBackground()).getColor();
    }

    @Test
    public void togglesFlipTheirValueAndSummary() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Type 7 is haptic feedback, On by default; each tap flips both the summary and the stored
        // boolean.
        assertEquals("On", summary(settings, 7));
        row(settings, 7).performClick();
        assertEquals("Off", summary(settings, 7));
        // The opposite default in each getBoolean proves the value was actually stored.
        assertFalse(appSettings().getBoolean("haptic_feedback", true));
        row(settings, 7).performClick();
        assertEquals("On", summary(settings, 7));
        assertTrue(appSettings().getBoolean("haptic_feedback", false));

        // Type 8 allows screenshots, No by default; one tap stores true.
        assertEquals("No", summary(settings, 8));
        row(settings, 8).performClick();
        assertEquals("Yes", summary(settings, 8));
        assertTrue(appSettings().getBoolean("screenshot_allowed", false));
    }

    @Test
    public void forgetPinRemovesEveryPinAfterTheDeviceCheck() {
        SharedPreferences pins = application.getSharedPreferences("pin_preferences", 0);
        // Three PINs under different keys, all of which the forget row must clear.
        pins.edit().putString("hidden_tools", "1234").putString("notes", "55").putString("gallery", "66").commit();
        // A secure keyguard lets the forget flow start the device check.
        shadowOf(application.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Backing out of the device check keeps the PINs.
        row(settings, 2).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        Intent check = shadowOf(settings).getNextStartedActivity();
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, check.getAction());
        // RESULT_CANCELED keeps all three PINs.
        shadowOf(settings).receiveResult(check, Activity.RESULT_CANCELED, null);
        assertEquals(3, pins.getAll().size());

        row(settings, 2).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        check = shadowOf(settings).getNextStartedActivity();
        // RESULT_OK empties the pin preferences file entirely.
        shadowOf(settings).receiveResult(check, Activity.RESULT_OK, null);
        assertTrue(pins.getAll().isEmpty());
    }

    @Test
    public void linkRowsBrandContactAndBack() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Rows of types 4, 0 and 1 open web and store pages through ACTION_VIEW intents; the store
        // address is built from the package name.
        row(settings, 4).performClick();
        Intent legal = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, legal.getAction());
        assertEquals("https://developer.example/apps/calculator-actions/legal/", legal.getDataString());
        row(settings, 0).performClick();
        assertEquals("https://developer.example/apps/calculator-actions/#privacy-policy", shadowOf(settings).getNextStartedActivity().getDataString());
        row(settings, 1).performClick();
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.brandTextView.performClick();
        assertEquals("https://app-home.example", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.contactMeCardView.performClick();
        assertEquals("https://app-home.example/contact/", shadowOf(settings).getNextStartedActivity().getDataString());
        // Both the back icon and system back finish the screen.
        settings.backImageView.performClick();
        assertTrue(settings.isFinishing());
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void appThemeMapsToNightModeBeforeCreation() {
        // Night bits for each stored value under a light system, then a dark one; unset follows the system.
        Integer[] stored = {0, 1, 2, null};
        int no = Configuration.UI_MODE_NIGHT_NO;
        int yes = Configuration.UI_MODE_NIGHT_YES;
        // Rows are the system mode (0 light, 1 dark) and columns follow stored: 0 is always light,
        // 1 always dark, and 2 and unset follow the system.
        int[][] expected = {{no, yes, no, no}, {no, yes, yes, yes}};
        for (int system = 0; system < 2; system++) {
            // The qualifier sets the system night mode for activities built after it.
            RuntimeEnvironment.setQualifiers(system == 0 ? "notnight" : "night");
            for (int i = 0; i < stored.length; i++) {
                if (stored[i] == null) {
                    // A null entry means no stored value, so the key is removed instead of
                    // written.
                    appSettings().edit().remove("app_theme").commit();
                } else {
                    appSettings().edit().putInt("app_theme", stored[i]).commit();
                }
                Activity screen = Robolectric.buildActivity(CalculatorThemesActivity.class).setup().get();
                // The message names the stored value and system mode of any case that fails.
                assertEquals("app_theme " + stored[i] + ", system " + system, expected[system][i],
                        screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            }
        }
    }

    @Test
    public void moduleScreensAreSecureUnlessAllowedAndCloseAfterFiveIdleMinutes() {
        ModulesActivity modules = Robolectric.buildActivity(ModulesActivity.class).setup().get();
        // Module screens set FLAG_SECURE by default, which blocks screenshots; storing
        // screenshot_allowed true leaves it off for screens built afterwards.
        assertTrue((modules.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        appSettings().edit().putBoolean("screenshot_allowed", true).commit();
        modules = Robolectric.buildActivity(ModulesActivity.class).setup().get();
        assertEquals(0, modules.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        ActivityController<ModulesActivity> controller = Robolectric.buildActivity(ModulesActivity.class).setup();
        controller.pause();
        // Moving lastPauseTime back makes the pause look 4 minutes long, and the screen stays open
        // on resume.
        controller.get().lastPauseTime -= 4 * 60 * 1000;
        controller.resume();
        assertFalse(controller.get().isFinishing());
        controller.pause();
        // Now the pause looks longer than five minutes, so resume finishes the screen.
        controller.get().lastPauseTime -= 5 * 60 * 1000 + 1000;
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void screensPadTheirContentByTheSystemBars() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View main = settings.findViewById(R.id.main);
        // Dispatches a 24 px status bar and a 48 px navigation bar to the root view, whose top and
        // bottom padding then take exactly those values.
        main.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build());
        assertEquals(24, main.getPaddingTop());
        assertEquals(48, main.getPaddingBottom());
    }
}
