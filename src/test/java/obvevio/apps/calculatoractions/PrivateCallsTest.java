package obvevio.apps.calculatoractions;

import static obvevio.apps.calculatoractions.NotesTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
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
import fullscreen.StandInInterstitial;

public class PrivateCallsTest extends AppTest {

    SharedPreferences contacts() {
        return application.getSharedPreferences("private_calls_preferences", 0);
    }

    void store(String... nameNumber) {
        SharedPreferences.Editor editor = contacts().edit();
        for (int i = 0; i < nameNumber.length / 2; i++) {
            editor.putString("c" + i + "_n", nameNumber[2 * i]).putString("c" + i + "_p", nameNumber[2 * i + 1]);
        }
        editor.putLong("total", nameNumber.length / 2).commit();
    }

    PrivateCallsActivity start(int rows) throws InterruptedException {
        PrivateCallsActivity calls = Robolectric.buildActivity(PrivateCallsActivity.class).setup().get();
        await(() -> calls.adapter.contacts.size() == rows && calls.progressBar.getVisibility() == View.GONE);
        return calls;
    }

    static String text(PrivateCallsActivity calls, int row, int id) {
        return ((TextView) calls.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void addsCheckedContactsAndListsThemByName() throws Exception {
        store("zoe", "222");
        PrivateCallsActivity calls = start(1);
        assertEquals(View.GONE, calls.emptyTextView.getVisibility());
        await(() -> calls.adView != null);
        StandInInterstitial ad = (StandInInterstitial) calls.adView;

        calls.addCardView.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        EditText name = add.findViewById(R.id.nameEditText);
        EditText number = add.findViewById(R.id.numberEditText);
        name.setText("Amy");
        add.findViewById(R.id.okCardView).performClick();
        assertTrue(add.isShowing());
        assertNotNull(number.getError());
        assertEquals(1, contacts().getLong("total", 0));

        number.setText("111");
        add.findViewById(R.id.okCardView).performClick();
        assertFalse(add.isShowing());
        assertEquals(2, contacts().getLong("total", 0));
        assertTrue(ad.shown);
        await(() -> calls.adapter.contacts.size() == 2);
        assertEquals("Amy", text(calls, 0, R.id.rowTitleTextView));
        assertEquals("111", text(calls, 0, R.id.rowSummaryTextView));
        assertEquals("Z", text(calls, 1, R.id.rowInitialTextView));
        GradientDrawable second = (GradientDrawable) calls.recyclerView.getChildAt(1).findViewById(R.id.rowInitialTextView).getBackground();
        assertEquals(calls.getColor(R.color.yellow), second.getColor().getDefaultColor());

        calls.addCardView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelCardView).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletingTheMiddleOfThreeKeepsTheOtherTwo() throws Exception {
        store("a", "1", "b", "2", "c", "3");
        PrivateCallsActivity calls = start(3);
        calls.recyclerView.getChildAt(1).findViewById(R.id.rowDeleteImageView).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button0.performClick();
        await(() -> calls.adapter.contacts.size() == 2);
        assertEquals("a", text(calls, 0, R.id.rowTitleTextView));
        assertEquals("c", text(calls, 1, R.id.rowTitleTextView));
        assertNull(contacts().getString("c1_p", null));
        assertEquals("3", contacts().getString("c2_p", null));
    }

    @Test
    public void callIsMadeOnceThePermissionIsGranted() throws Exception {
        store("a", "5551234");
        PrivateCallsActivity calls = start(1);
        ShadowActivity shadow = shadowOf(calls);
        View call = calls.recyclerView.getChildAt(0).findViewById(R.id.rowCallImageView);

        call.performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        calls.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        ConfirmDialog refused = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(calls.getString(R.string.phone_call_permission_missing_hint), refused.messageView.getText().toString());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity()); // no call without the permission

        shadowOf(application).grantPermissions(Manifest.permission.CALL_PHONE);
        refused.button1.performClick(); // check again
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:5551234", dial.getDataString());
    }

    @Test
    public void phoneCallsPinIsSetAndRemovedAfterTheCredentialCheck() throws Exception {
        PrivateCallsActivity calls = start(0);
        assertEquals(View.VISIBLE, calls.emptyTextView.getVisibility());
        calls.pinImageView.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.pinEditText)).setText("777");
        pin.findViewById(R.id.setCardView).performClick();
        assertEquals("777", calls.pinPreferences.preferences.getString("phone_calls", null));
        assertEquals(R.drawable.ic_pin, shadowOf(calls.pinImageView.getDrawable()).getCreatedFromResId());

        shadowOf(application.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        calls.pinImageView.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        Intent check = shadowOf(calls).getNextStartedActivityForResult().intent;
        shadowOf(calls).receiveResult(check, Activity.RESULT_OK, null);
        assertFalse(calls.pinPreferences.preferences.contains("phone_calls"));
        assertEquals(R.drawable.ic_pin_off, shadowOf(calls.pinImageView.getDrawable()).getCreatedFromResId());
        calls.onBackPressed(); // system back leaves
        assertTrue(calls.isFinishing());
    }
}
