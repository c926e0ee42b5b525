package obvevio.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.confirm.ConfirmDialog;
import fullscreen.StandInInterstitial;

public class NotesTest extends AppTest {

    /** Polls the background work of the screen: runs the main looper until done, at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
        }
    }

    File notes() {
        return new File(application.getExternalFilesDir(null), "Notes");
    }

    File note(String name, String text) throws Exception {
        notes().mkdirs();
        File file = new File(notes(), name + ".txt");
        Files.writeString(file.toPath(), text);
        return file;
    }

    NotesActivity start(int rows) throws InterruptedException {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        await(() -> notes.adapter.items.size() == rows && notes.progressBar.getVisibility() == View.GONE);
        return notes;
    }

    String row(NotesActivity notes, int i) {
        return ((TextView) notes.recyclerView.getChildAt(i).findViewById(R.id.fileNameTextView)).getText().toString();
    }

    /** The shown note editor (dialog_notes). */
    static Dialog editor() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.titleEditText) != null) return d;
        }
        return null;
    }

    static String field(Dialog d, int id) {
        return ((EditText) d.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCreatesAndSavesNotes() throws Exception {
        note("b", "x");
        NotesActivity notes = start(1);
        assertEquals("b", row(notes, 0));
        assertEquals(View.GONE, notes.emptyTextView.getVisibility());

        notes.newCardView.performClick();
        Dialog editor = editor();
        assertEquals(application.getString(R.string.new_note), ((TextView) editor.findViewById(R.id.noteTypeTextView)).getText().toString());
        assertEquals("", field(editor, R.id.titleEditText));
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("a");
        ((EditText) editor.findViewById(R.id.descriptionEditText)).setText("hello");
        editor.findViewById(R.id.okCardView).performClick();
        await(() -> notes.adapter.items.size() == 2);
        assertFalse(editor.isShowing());
        assertEquals(application.getString(R.string.note_saving_success), ShadowToast.getTextOfLatestToast());
        assertEquals("hello", Files.readString(new File(notes(), "a.txt").toPath()));
        assertEquals("a", row(notes, 0));
        await(() -> notes.adView != null); // an interstitial loaded after the save
        StandInInterstitial ad = (StandInInterstitial) notes.adView;

        // It shows before the next editor opens; cancel closes the editor and writes nothing.
        notes.newCardView.performClick();
        assertTrue(ad.shown);
        editor().findViewById(R.id.cancelCardView).performClick();
        assertEquals(null, editor());
        assertEquals(2, notes().list().length);
    }

    @Test
    public void editedNoteSavedUnderNewTitleReplacesTheOldFile() throws Exception {
        File old = note("old", "first");
        NotesActivity notes = start(1);
        notes.recyclerView.getChildAt(0).performClick();
        await(() -> editor() != null && field(editor(), R.id.descriptionEditText).equals("first"));
        Dialog editor = editor();
        assertEquals("old", field(editor, R.id.titleEditText));
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("new");
        ((EditText) editor.findViewById(R.id.descriptionEditText)).setText("second");
        editor.findViewById(R.id.okCardView).performClick();
        await(() -> notes.adapter.items.size() == 1 && row(notes, 0).equals("new"));
        assertFalse(old.exists());
        assertEquals("second", Files.readString(new File(notes(), "new.txt").toPath()));
    }

    @Test
    public void unreadableNoteShowsTheReadingError() throws Exception {
        File file = note("bad", "x");
        NotesActivity notes = start(1);
        file.delete();
        file.mkdir(); // still there, but no longer a readable file
        notes.recyclerView.getChildAt(0).findViewById(R.id.fileMoreTextView).performClick();
        menu(R.id.openItem);
        await(() -> application.getString(R.string.note_reading_error).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", field(editor(), R.id.descriptionEditText));
    }

    /** Picks an item of the row's options popup. */
    static void menu(int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    @Test
    public void popupRenamesExportsAndDeletes() throws Exception {
        File file = note("a", "text");
        NotesActivity notes = start(1);
        View more = notes.recyclerView.getChildAt(0).findViewById(R.id.fileMoreTextView);

        more.performClick();
        menu(R.id.renameItem);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.nameEditText)).setText("b");
        rename.findViewById(R.id.okButton).performClick();
        await(() -> notes.adapter.items.size() == 1 && row(notes, 0).equals("b"));
        assertFalse(file.exists());
        File renamed = new File(notes(), "b.txt");
        assertEquals("text", Files.readString(renamed.toPath()));

        notes.recyclerView.getChildAt(0).findViewById(R.id.fileMoreTextView).performClick();
        menu(R.id.exportItem);
        Intent create = shadowOf(notes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("b.txt", create.getStringExtra(Intent.EXTRA_TITLE));
        Uri target = Uri.parse("content://docs/b.txt");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(application.getContentResolver()).registerOutputStream(target, out);
        shadowOf(notes).receiveResult(create, Activity.RESULT_OK, new Intent().setData(target));
        await(() -> application.getString(R.string.file_exported_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("text", out.toString());

        notes.recyclerView.getChildAt(0).findViewById(R.id.fileMoreTextView).performClick();
        menu(R.id.deleteItem);
        await(() -> notes.adapter.items.isEmpty() && notes.emptyTextView.getVisibility() == View.VISIBLE);
        assertFalse(renamed.exists());
        assertTrue(new File(application.getExternalFilesDir(null), "Trash/b.txt").exists());
    }

    @Test
    public void notesPinIsSetAndRemovedAfterTheCredentialCheck() throws Exception {
        NotesActivity notes = start(0);
        notes.pinImageView.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.pinEditText)).setText("4321");
        pin.findViewById(R.id.setCardView).performClick();
        assertEquals("4321", notes.pinPreferences.preferences.getString("notes", null));
        assertEquals(R.drawable.ic_pin, shadowOf(notes.pinImageView.getDrawable()).getCreatedFromResId());

        shadowOf(application.getSystemService(android.app.KeyguardManager.class)).setIsDeviceSecure(true);
        notes.pinImageView.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        Intent check = shadowOf(notes).getNextStartedActivityForResult().intent;
        assertNotNull(check);
        assertTrue(notes.pinPreferences.preferences.contains("notes"));
        shadowOf(notes).receiveResult(check, Activity.RESULT_OK, null);
        assertFalse(notes.pinPreferences.preferences.contains("notes"));
        assertEquals(R.drawable.ic_pin_off, shadowOf(notes.pinImageView.getDrawable()).getCreatedFromResId());
    }

    /** API 32: without the storage permission nothing loads; refused, the screen asks and checks again. */
    @Test
    public void storagePermissionPathOnApi32() throws Exception {
        note("a", "x");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
            refuseThenGrant(notes, Manifest.permission.READ_EXTERNAL_STORAGE);
            await(() -> notes.adapter.items.size() == 1);

            application.getSharedPreferences("private_calls_preferences", 0).edit().putLong("total", 1)
                    .putString("c0_n", "a").putString("c0_p", "1").commit();
            shadowOf(application).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            PrivateCallsActivity calls = Robolectric.buildActivity(PrivateCallsActivity.class).setup().get();
            refuseThenGrant(calls, Manifest.permission.READ_EXTERNAL_STORAGE);
            await(() -> calls.adapter.contacts.size() == 1);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    static void refuseThenGrant(Activity screen, String permission) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.storage_permission_missing_hint), ask.messageView.getText().toString());
        shadowOf(screen.getApplication()).grantPermissions(permission);
        ask.button1.performClick(); // check again
    }
}
