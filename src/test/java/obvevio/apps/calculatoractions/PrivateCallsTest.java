/*
 * Drives the private calls screen, whose contacts live in the private_calls_preferences file as a
 * total count plus numbered name and number keys per contact. start seeds those keys from
 * name-number pairs, builds the screen and waits until its adapter holds that many contacts and
 * the progress bar is gone. The tests then add, delete and call contacts, checking both the stored
 * keys and the rows shown. They reuse NotesTest's await and PIN helper.
 */
package obvevio.apps.calculatoractions;

import static obvevio.apps.calculatoractions.NotesTest.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.confirm.ConfirmDialog;

public class PrivateCallsTest extends AppTest {

    SharedPreferences contacts() {
        return application.getSharedPreferences("private_calls_preferences", 0);
    }

    /** Starts the screen over stored (name, number) pairs and waits for its rows. */
    PrivateCallsActivity start(String... pairs) throws InterruptedException {
        // total is pairs.length / 2. An odd number of arguments makes pairs[i + 1] throw
        // ArrayIndexOutOfBoundsException in the loop.
        SharedPreferences.Editor editor = contacts().edit().putLong("total", pairs.length / 2);
        for (int i = 0; i < pairs.length; i += 2) {
            // Example: ("a", "1", "b", "2") writes c0_n=a, c0_p=1, c1_n=b, c1_p=2 with total 2.
            editor.putString("c" + i / 2 + "_n", pairs[i]).putString("c" + i / 2 + "_p", pairs[i + 1]);
        }
        // commit writes synchronously, so the screen built next reads these values.
        editor.commit();
        PrivateCallsActivity calls = Robolectric.buildActivity(PrivateCallsActivity.class).setup().get();
        // With no pairs this waits for zero contacts and returns once loading ends.
        await(() -> calls.adapter.contacts.size() == pairs.length / 2 && calls.progressBar.getVisibility() == View.GONE);
        return calls;
    }

    static View row(PrivateCallsActivity calls, int i, int id) {
        return calls.recyclerView.getChildAt(i).findViewById(id);
    }

    static String text(PrivateCallsActivity calls, int i, int id) {
        return ((TextView) row(calls, i, id)).getText().toString();
    }

    @Test
    public void addsCheckedContactsAndListsThemByName() throws Exception {
        // One stored contact, zoe, so the contact added below has to sort ahead of it.
        PrivateCallsActivity calls = start("zoe", "222");
        // Waits for the interstitial so the add below can show it and then drop it.
        await(() -> calls.adView != null);

        calls.addCardView.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText number = add.findViewById(R.id.numberEditText);
        ((EditText) add.findViewById(R.id.nameEditText)).setText("Amy");
        // Saved with only a name, the dialog stays open, the number field gets an error and total
        // stays 1.
        add.findViewById(R.id.okCardView).performClick();
        assertTrue(add.isShowing()); // no number: refused
        assertNotNull(number.getError());
        assertEquals(1, contacts().getLong("total", 0));

        number.setText("111");
        add.findViewById(R.id.okCardView).performClick();
        assertFalse(add.isShowing());
        // total is already 2 when OK returns, before the list reloads, which is why the row checks
        // below wait first.
        assertEquals(2, contacts().getLong("total", 0));
        assertNull(calls.adView); // shown, then dropped
        await(() -> calls.adapter.contacts.size() == 2);
        // Amy lists before zoe, so rows are ordered by name.
        assertEquals("Amy", text(calls, 0, R.id.rowTitleTextView));
        assertEquals("111", text(calls, 0, R.id.rowSummaryTextView));
        // The initial is shown upper-cased, Z for zoe.
        assertEquals("Z", text(calls, 1, R.id.rowInitialTextView));
        GradientDrawable initial = (GradientDrawable) row(calls, 1, R.id.rowInitialTextView).getBackground();
        // Compares the circle's fill with the yellow color resource.
        assertEquals(calls.getColor(R.color.yellow), initial.getColor().getDefaultColor());

        calls.addCardView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelCardView).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletingTheMiddleOfThreeKeepsTheOtherTwo() throws Exception {
        PrivateCallsActivity calls = start("a", "1", "b", "2", "c", "3");
        row(calls, 1, R.id.rowDeleteImageView).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button0.performClick();
        await(() -> calls.adapter.contacts.size() == 2);
        assertEquals("a", text(calls, 0, R.id.rowTitleTextView));
        assertEquals("c", text(calls, 1, R.id.rowTitleTextView));
        // After b in slot 1 is deleted, c1_p is gone while c2_p still holds 3, so the other
        // contacts keep their slots instead of shifting down.
        assertNull(contacts().getString("c1_p", null));
        assertEquals("3", contacts().getString("c2_p", null));
    }

    @Test
    public void callIsMadeOnceThePermissionIsGranted() throws Exception {
        PrivateCallsActivity calls = start("a", "5551234");
        ShadowActivity shadow = shadowOf(calls);
        // Tapping call first asks for CALL_PHONE.
        row(calls, 0, R.id.rowCallImageView).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // -1 reports the permission as denied.
        calls.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        ConfirmDialog refused = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(calls.getString(R.string.phone_call_permission_missing_hint), refused.messageView.getText().toString());
        // The refusal also starts the system permission-request activity, which is taken off the
        // queue before the check that no call followed.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity()); // no call without the permission

        shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE);
        refused.button1.performClick(); // check again
        // Once granted, the second check starts ACTION_CALL with a tel: Uri built from the stored
        // number.
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
    }

    @Test
    public void phoneCallsPinAndBack() throws Exception {
        // start() with no pairs stores total 0, so the list is empty and the empty text is
        // visible.
        PrivateCallsActivity calls = start();
        assertEquals(View.VISIBLE, calls.emptyTextView.getVisibility());
        // The same PIN flow as on the notes screen, under the phone_calls key.
        NotesTest.pinSetAndRemoved(calls, calls.pinImageView, calls.pinPreferences.preferences, "phone_calls");
        calls.onBackPressed(); // system back leaves
        assertTrue(calls.isFinishing());
    }
}
