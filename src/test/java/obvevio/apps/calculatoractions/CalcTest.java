/*
 * Robolectric tests press MainActivity's calculator keys through their card views and read the
 * three display lines. They then cover the master PIN set on the ± key, the toolbar actions, and
 * ModulesActivity's list of tools with PINs of their own. PINs are kept in the pin_preferences
 * file under one key per tool. A typed PIN followed by = opens that tool's screen: the master PIN
 * opens ModulesActivity, and the gallery's opens StorageActivity. The helpers type, preview and
 * enterPin turn strings into taps on the keys or on the PIN dialog.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.confirm.ConfirmDialog;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2, 3 and 8: the calculator's keys, the master PIN, the toolbar and the modules list. */
public class CalcTest extends AppTest {

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Presses the keys for the text: digits, . + - * / %, ( or ) (the brackets key), =. */
    static void type(MainActivity m, String keys) {
        View[] digits = {m.digit0CardView, m.digit1CardView, m.digit2CardView, m.digit3CardView, m.digit4CardView,
                m.digit5CardView, m.digit6CardView, m.digit7CardView, m.digit8CardView, m.digit9CardView};
        View[] symbols = {m.symbolDotCardView, m.symbolPlusCardView, m.symbolMinusCardView, m.symbolMultiplyCardView,
                m.symbolDivideCardView, m.symbolPercentageCardView, m.symbolBracesCardView, m.symbolBracesCardView,
                m.symbolEqualsCardView};
        // Any character outside the digits and that string gives indexOf -1 and an
        // ArrayIndexOutOfBoundsException, so callers pass only those keys.
        for (char c : keys.toCharArray()) {
            (Character.isDigit(c) ? digits[c - '0'] : symbols[".+-*/%()=".indexOf(c)]).performClick();
        }
    }

    /** AC, then the keys; the "= …" line. */
    static String preview(MainActivity m, String keys) {
        // AC first, so every preview starts from an empty expression; the returned line is empty
        // when the expression cannot be evaluated.
        m.symbolAllClearCardView.performClick();
        type(m, keys);
        return m.displayNextTextView.getText().toString();
    }

    static String shown(TextView v) {
        return v.getText().toString();
    }

    SharedPreferences prefs(String name) {
        return application.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Types pin into the PIN dialog on top and presses its set card. */
    static void enterPin(String pin) {
        // The PIN dialog is taken as the newest dialog; its type is not checked.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.pinEditText)).setText(pin);
        d.findViewById(R.id.setCardView).performClick();
    }

    static String started(Activity a) {
        // Each call takes one start off the shadow's queue, so a second call sees the next start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void keysEditTheExpressionAndEqualsMovesItUp() {
        MainActivity m = start();
        // The display shows × and − for the typed * and -, while the preview already shows = 24.
        type(m, "12*(3-1)");
        assertEquals("12×(3−1)", shown(m.displayCurrentTextView));
        assertEquals("= 24", shown(m.displayNextTextView));
        // = moves the expression to the previous line and the result to the current one, and
        // empties the preview.
        type(m, "=");
        assertEquals("12×(3−1)", shown(m.displayPreviousTextView));
        assertEquals("24", shown(m.displayCurrentTextView));
        assertEquals("", shown(m.displayNextTextView));
        // The previous line comes back on a tap; backspace drops one character.
        m.displayPreviousTextView.performClick();
        assertEquals("12×(3−1)", shown(m.displayCurrentTextView));
        assertEquals("", shown(m.displayPreviousTextView));
        m.backspaceCardView.performClick();
        assertEquals("12×(3−1", shown(m.displayCurrentTextView));
        assertEquals("", shown(m.displayNextTextView));
        // A digit after a result starts anew, an operator goes on from it.
        type(m, ")=5");
        assertEquals("5", shown(m.displayCurrentTextView));
        // Trace: 5, then = on a bare number, then +1 makes 5+1, = gives 6, and +2 goes on from 6.
        type(m, "=+1=+2"); // "=" on a bare number does nothing
        assertEquals("6+2", shown(m.displayCurrentTextView));
        // A long press clears both the expression and its preview.
        m.backspaceCardView.performLongClick();
        assertEquals("", shown(m.displayCurrentTextView) + shown(m.displayNextTextView));
        type(m, "7+1");
        m.symbolAllClearCardView.performClick();
        assertEquals("", shown(m.displayCurrentTextView) + shown(m.displayNextTextView));
    }

    @Test
    public void parserRulesThroughTheKeys() {
        MainActivity m = start();
        // Multiplication binds tighter and equal ranks group from the left: 2+3*4 is 14, 10-4-3 is
        // 3, 8/4/2 is 1.
        assertEquals("= 14", preview(m, "2+3*4"));
        assertEquals("= 3", preview(m, "10-4-3"));
        assertEquals("= 1", preview(m, "8/4/2"));
        // 1/3 is shown with six decimals.
        assertEquals("= 0.333333", preview(m, "1/3"));
        assertEquals("= 14", preview(m, "2*(3+4)"));
        // Brackets side by side multiply: (1+2)(3) is 3 times 3.
        assertEquals("= 9", preview(m, "(1+2)(3)"));
        // A minus right after an operator, or at the start, negates the number that follows.
        assertEquals("= -6", preview(m, "2*-3"));
        assertEquals("= 3", preview(m, "-2+5"));
        assertEquals("= 3.75", preview(m, "1.5+2.25"));
        // After + or −, a percentage is taken of what comes before it: 100+50+10% is 150 plus 15,
        // and 200-10% is 200 minus 20. After *, it is a plain hundredth, so 5*10% is 0.5.
        assertEquals("= 165", preview(m, "100+50+10%"));
        assertEquals("= 180", preview(m, "200-10%"));
        assertEquals("= 0.5", preview(m, "5*10%"));
        // Bad input shows no preview; "=" shows the error line and the toast, and keeps the text.
        for (String bad : new String[]{"1..2+1", "1/0", "(1+2", "5+"}) {
            assertEquals(bad, "", preview(m, bad));
            // Reset so the toast checked below comes from this round's =.
            ShadowToast.reset();
            type(m, "=");
            assertEquals(bad, "= Error", shown(m.displayNextTextView));
            assertEquals("Invalid expression", ShadowToast.getTextOfLatestToast());
            // A failed = moves nothing to the previous line.
            assertEquals("", shown(m.displayPreviousTextView));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths, so the long line overflows
    public void keysTickWhenHapticsOnAndDisplayScrollsToItsEnd() {
        MainActivity m = start();
        Vibrator vibrator = application.getSystemService(Vibrator.class);
        // Haptics off: the key gives no vibration.
        prefs("app_settings").edit().putBoolean("haptic_feedback", false).commit();
        type(m, "7");
        assertFalse(shadowOf(vibrator).isVibrating());
        prefs("app_settings").edit().putBoolean("haptic_feedback", true).commit();
        // 39 digits make a line wider than the scroll view; each key asks the vibrator for 10 ms.
        type(m, "123456789012345678901234567890123456789");
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        // A second of looper time lets delayed main-thread work run before the scroll position is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View line = m.displayCurrentScrollView;
        // Scrolled fully to the end: scrollX equals the text width minus the view width.
        assertTrue(m.displayCurrentTextView.getWidth() > line.getWidth());
        assertEquals(m.displayCurrentTextView.getWidth() - line.getWidth(), line.getScrollX());
    }

    @Test
    public void masterPinSetOpensModulesAndIsRemoved() {
        // Not idled: Robolectric ends an endless animator after its first repeat.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        // With no PIN stored, ± opens the PIN dialog instead of changing the sign.
        m.symbolPlusMinusCardView.performClick();
        enterPin("1234");
        // The master PIN is kept under hidden_tools.
        assertEquals("1234", prefs("pin_preferences").getString("hidden_tools", null));
        assertTrue(m.themeAnimator.isStarted()); // ± pulses until the next-step OK
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        assertFalse(m.themeAnimator.isStarted());
        // With a PIN, ± toggles the sign.
        type(m, "5");
        m.symbolPlusMinusCardView.performClick();
        assertEquals("-5", shown(m.displayCurrentTextView));
        m.symbolPlusMinusCardView.performClick();
        assertEquals("5", shown(m.displayCurrentTextView));
        m.symbolAllClearCardView.performClick();
        // 1234= opens ModulesActivity, clears the line and counts one trigger in
        // review_preferences.
        type(m, "1234=");
        assertEquals(ModulesActivity.class.getName(), started(m));
        assertEquals("", shown(m.displayCurrentTextView));
        assertEquals(1, prefs("review_preferences").getLong("trigger_count", 0));
        // Long-press ± asks, "yes" removes the PIN and the key pulses again.
        m.symbolPlusMinusCardView.performLongClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        // After the removal, 1234= is ordinary arithmetic again and starts nothing.
        assertFalse(prefs("pin_preferences").contains("hidden_tools"));
        assertTrue(m.themeAnimator.isStarted());
        type(m, "1234=");
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void emptyPinOrOneUsedByAModuleIsRefused() {
        // The notes tool already owns 77.
        prefs("pin_preferences").edit().putString("notes", "77").commit();
        MainActivity m = start();
        m.symbolPlusMinusCardView.performLongClick();
        // An empty PIN stores nothing and leaves the dialog open.
        enterPin("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs("pin_preferences").contains("hidden_tools"));
        // A PIN owned by another tool is refused with a toast; the dialog stays open for another
        // try.
        enterPin("77");
        assertEquals(m.getString(R.string.pin_already_used), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("pin_preferences").contains("hidden_tools"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void toolbarSharesOpensThemesAndSettingsAndProStaysUnpaid() {
        MainActivity m = start();
        // Share goes through a chooser that wraps an ACTION_SEND with the share text.
        m.shareImageView.performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(m.getString(R.string.app_share_description), send.getStringExtra(Intent.EXTRA_TEXT));
        m.themeImageView.performClick();
        assertEquals(CalculatorThemesActivity.class.getName(), started(m));
        m.moreImageView.performClick();
        assertEquals(SettingsActivity.class.getName(), started(m));
        m.proVersionCardView.performClick();
        assertFalse(m.purchaseManager.isPurchased());
        assertEquals(View.VISIBLE, m.proVersionCardView.getVisibility());
    }

    @Test
    public void modulesListOpensModulesAndSetsAndRemovesTheirPin() {
        // Set before the list is built, so only the camera row, index 2, shows its recording
        // marker.
        settings.AppSettings.getInstance().recording = true;
        ModulesActivity a = Robolectric.buildActivity(ModulesActivity.class).setup().get();
        String[] titles = {"hidden_gallery", "hidden_notes", "hidden_camera", "voice_recorder", "private_calls", "incognito_browser"};
        assertEquals(6, a.recyclerView.getChildCount());
        for (int i = 0; i < 6; i++) {
            View row = a.recyclerView.getChildAt(i);
            // Titles are looked up from the resource names in order, so the check also fixes the
            // row order.
            int id = a.getResources().getIdentifier(titles[i], "string", a.getPackageName());
            assertEquals(a.getString(id), shown(row.findViewById(R.id.rowTitleTextView)));
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.rowRecordingView).getVisibility());
        }
        // The notes row opens NotesActivity.
        a.recyclerView.getChildAt(1).performClick();
        assertEquals(NotesActivity.class.getName(), started(a));
        // The pin icon of the gallery row sets its PIN, and the calculator then opens the module.
        a.recyclerView.getChildAt(0).findViewById(R.id.rowPinImageView).performClick();
        enterPin("55");
        assertEquals("55", prefs("pin_preferences").getString("gallery", null));
        ImageView pin = a.recyclerView.getChildAt(0).findViewById(R.id.rowPinImageView);
        // The row's icon becomes ic_pin once a PIN is stored.
        assertEquals(R.drawable.ic_pin, shadowOf(pin.getDrawable()).getCreatedFromResId());
        MainActivity m = start();
        // A fresh calculator now opens StorageActivity, the gallery screen, on 55=.
        type(m, "55=");
        assertEquals(StorageActivity.class.getName(), started(m));
        // Removal: the question, then the device credential; without a screen lock the PIN stays.
        pin.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        // Without a screen lock, removal stops at a toast and the PIN is kept.
        assertEquals(a.getString(R.string.biometric_on_device_locked), ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("pin_preferences").contains("gallery"));
        // With a secure device, removal starts the credential check for a result, and RESULT_OK
        // removes the PIN.
        shadowOf(a.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        a.recyclerView.getChildAt(0).findViewById(R.id.rowPinImageView).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        Intent check = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(check, Activity.RESULT_OK, null);
        assertFalse(prefs("pin_preferences").contains("gallery"));
        pin = a.recyclerView.getChildAt(0).findViewById(R.id.rowPinImageView);
        // The row's icon switches to ic_pin_off after the removal.
        assertEquals(R.drawable.ic_pin_off, shadowOf(pin.getDrawable()).getCreatedFromResId());
        // Back arrow and system back close the list.
        a.backImageView.performClick();
        assertTrue(a.isFinishing());
        // A second instance is used because a is already finishing.
        ModulesActivity b = Robolectric.buildActivity(ModulesActivity.class).setup().get();
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }
}
