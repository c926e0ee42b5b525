/*
 * Drives the notes screen under Robolectric against real files in the app's external files
 * directory. Helpers write notes into a Notes folder, start the screen and wait until its list and
 * progress bar settle. Tests then tap rows, the editor dialog and the row popup, and check the
 * resulting files, toasts and list. Work posted from the background is awaited by polling with
 * await, which runs the main looper between checks, so assertions only run after the screen has
 * delivered its results. The static helpers await, pinSetAndRemoved and refuseThenGrant are also
 * used by PrivateCallsTest for the PIN and permission flows.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Relies on the application field and the idle() helper inherited from AppTest.
 */
public class NotesTest extends AppTest {

    /** Polls the screens' background work: runs the main looper until done, at most 5 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is fixed once, before the loop. Each round checks done first, so a
        // condition that is already true returns at once without idling. Example: a condition that
        // turns true after the third idle costs about three idles plus 30 ms of sleep.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            // fail throws AssertionError, which ends the loop once more than 5000 ms have passed.
            // A slow idle can still overrun the deadline by one round.
            if (System.currentTimeMillis() > end) fail("timed out");
            // Runs pending main-looper tasks so results posted from background work reach the
            // views before the next check.
            idle();
        }
    }

    File file(String name) {
        // Resolves a path under the app's external files directory, the root under which the tests
        // read saved notes and trashed files.
        return new File(application.getExternalFilesDir(null), name);
    }

    File note(String name, String text) throws Exception {
        // Needed before the first note; mkdirs returns false and does nothing when the folder
        // already exists.
        file("Notes").mkdirs();
        // Writes the text as name.txt, replacing any existing file, and returns the File so tests
        // can delete it, change its timestamp or check that it is gone.
        return Files.writeString(file("Notes/" + name + ".txt").toPath(), text).toFile();
    }

    NotesActivity start(int rows) throws InterruptedException {
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
        // rows is the expected list size. Also requiring the progress bar to be GONE keeps a test
        // from reading rows while the screen still shows it is loading.
        await(() -> notes.adapter.items.size() == rows && notes.progressBar.getVisibility() == View.GONE);
        return notes;
    }

    static View row(NotesActivity notes, int i, int id) {
        // i is a RecyclerView child index, not an adapter position; the two match here only
        // because the few rows these tests use are all laid out from position 0.
        return notes.recyclerView.getChildAt(i).findViewById(id);
    }

    static String name(NotesActivity notes, int i) {
        return ((TextView) row(notes, i, R.id.fileNameTextView)).getText().toString();
    }

    /** The shown note editor (dialog_notes), or null. */
    static Dialog editor() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The isShowing check skips editors that were already closed, and the title field
            // tells the editor apart from rename, PIN or confirm dialogs.
            if (d.isShowing() && d.findViewById(R.id.titleEditText) != null) return d;
        }
        return null;
    }

    static EditText field(int id) {
        // Throws NullPointerException when no editor is shown, which is why callers wait for
        // editor() to be non-null when the editor opens after background work.
        return editor().findViewById(id);
    }

    @Test
    public void listsCreatesSavesAndCancelsNotes() throws Exception {
        // One note exists before start so the new note's place in the list can be checked against
        // it.
        note("b", "x");
        NotesActivity notes = start(1);
        assertEquals("b", name(notes, 0));

        notes.newCardView.performClick();
        Dialog editor = editor();
        // The new-note button opens an editor labelled with the new_note string and an empty
        // title.
        assertEquals(notes.getString(R.string.new_note), ((TextView) editor.findViewById(R.id.noteTypeTextView)).getText().toString());
        assertEquals("", field(R.id.titleEditText).getText().toString());
        field(R.id.titleEditText).setText("a");
        field(R.id.descriptionEditText).setText("hello");
        editor.findViewById(R.id.okCardView).performClick();
        // Waits both for the saved note to appear and for an interstitial to load, because the
        // next block relies on that interstitial.
        await(() -> notes.adapter.items.size() == 2 && notes.adView != null);
        assertFalse(editor.isShowing());
        assertEquals(notes.getString(R.string.note_saving_success), ShadowToast.getTextOfLatestToast());
        assertEquals("hello", Files.readString(file("Notes/a.txt").toPath()));
        // Row 0 now holds the new note, so the list was reloaded after the save.
        assertEquals("a", name(notes, 0));

        // The interstitial loaded after the save shows before the next editor; cancel writes nothing.
        assertNotNull(notes.adView);
        notes.newCardView.performClick();
        assertNull(notes.adView); // shown, then dropped
        editor().findViewById(R.id.cancelCardView).performClick();
        assertNull(editor());
        // Still two files: cancel wrote no third note and left a.txt and b.txt in place.
        assertEquals(2, file("Notes").list().length);
    }

    @Test
    public void editedNoteSavedUnderNewTitleReplacesTheOldFile() throws Exception {
        // Keeps the old File so the test can check that saving under a new title removed it.
        File old = note("old", "first");
        NotesActivity notes = start(1);
        // The editor's text fills in only after the file is read, so the test waits until the
        // description shows the file's content.
        notes.recyclerView.getChildAt(0).performClick();
        await(() -> editor() != null && field(R.id.descriptionEditText).getText().toString().equals("first"));
        assertEquals("old", field(R.id.titleEditText).getText().toString());
        field(R.id.titleEditText).setText("new");
        field(R.id.descriptionEditText).setText("second");
        editor().findViewById(R.id.okCardView).performClick();
        // A size of 1 shows that the edit replaced the note instead of adding a second one.
        await(() -> notes.adapter.items.size() == 1 && name(notes, 0).equals("new"));
        assertFalse(old.exists());
        assertEquals("second", Files.readString(file("Notes/new.txt").toPath()));
    }

    @Test
    public void editorRefusesABlankTitleAndAnotherNotesTitle() throws Exception {
        note("a", "first");
        // A last-modified time of 0 makes b the oldest note, so it sits at row 1 and can be tapped
        // by index.
        note("b", "second").setLastModified(0); // the older note, listed second
        NotesActivity notes = start(2);
        notes.newCardView.performClick();
        // A title made only of a space is refused like an empty one, with the required-field
        // error.
        field(R.id.titleEditText).setText(" ");
        editor().findViewById(R.id.okCardView).performClick();
        assertEquals(notes.getString(R.string.confirm_field_required), field(R.id.titleEditText).getError().toString());
        // Cancel closes this editor so that editor() finds the next one instead of this one.
        editor().findViewById(R.id.cancelCardView).performClick();

        notes.recyclerView.getChildAt(1).performClick();
        await(() -> editor() != null && field(R.id.descriptionEditText).getText().toString().equals("second"));
        field(R.id.titleEditText).setText("a");
        editor().findViewById(R.id.okCardView).performClick();
        // Giving b the title a is refused with the already-exists error, and the asserts that
        // follow show neither file changed.
        assertEquals(notes.getString(R.string.folder_file_already_exists), field(R.id.titleEditText).getError().toString());
        assertEquals("first", Files.readString(file("Notes/a.txt").toPath()));
        assertEquals("second", Files.readString(file("Notes/b.txt").toPath()));
    }

    @Test
    public void unreadableNoteShowsTheReadingError() throws Exception {
        File bad = note("bad", "x");
        NotesActivity notes = start(1);
        // Deleted after the list loaded, so the row stays while reading its file fails.
        bad.delete();
        bad.mkdir(); // still there, but no longer a readable file
        row(notes, 0, R.id.fileMoreTextView).performClick();
        menu(R.id.openItem);
        // The toast is awaited because it appears only after background work.
        await(() -> notes.getString(R.string.note_reading_error).equals(ShadowToast.getTextOfLatestToast()));
        // The editor still opens after the failed read, with an empty description.
        assertEquals("", field(R.id.descriptionEditText).getText().toString());
    }

    /** Picks an item of the row's options popup. */
    static void menu(int id) {
        // Takes the most recent popup, so this must directly follow the tap on the row's more
        // button.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly with the item found by id, skipping the popup's own display
        // and dismissal.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    @Test
    public void popupRenamesExportsAndDeletesToTrash() throws Exception {
        File a = note("a", "text");
        NotesActivity notes = start(1);
        row(notes, 0, R.id.fileMoreTextView).performClick();
        menu(R.id.renameItem);
        // The latest dialog is taken to be the rename dialog, so no other dialog may open between
        // the menu pick and here.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.nameEditText)).setText("b");
        rename.findViewById(R.id.okButton).performClick();
        await(() -> notes.adapter.items.size() == 1 && name(notes, 0).equals("b"));
        assertFalse(a.exists());
        assertEquals("text", Files.readString(file("Notes/b.txt").toPath()));

        row(notes, 0, R.id.fileMoreTextView).performClick();
        menu(R.id.exportItem);
        // Export starts a create-document request for a result; the test answers that request
        // itself below.
        Intent create = shadowOf(notes).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        Uri target = Uri.parse("content://docs/b.txt");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream registered for the target Uri captures whatever the screen writes there, so
        // the exported text can be compared.
        shadowOf(notes.getContentResolver()).registerOutputStream(target, out);
        // Delivers RESULT_OK with the chosen Uri as the data, as the document picker would.
        shadowOf(notes).receiveResult(create, Activity.RESULT_OK, new Intent().setData(target));
        await(() -> notes.getString(R.string.file_exported_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("text", out.toString());

        row(notes, 0, R.id.fileMoreTextView).performClick();
        menu(R.id.deleteItem);
        // After the delete the list is empty and the empty-text view is shown.
        await(() -> notes.adapter.items.isEmpty() && notes.emptyTextView.getVisibility() == View.VISIBLE);
        assertEquals(0, file("Notes").list().length);
        // The deleted note is moved to a Trash folder next to Notes, keeping its name and text.
        assertEquals("text", Files.readString(file("Trash/b.txt").toPath()));
    }

    @Test
    public void notesPinIsSetAndRemovedAfterTheCredentialCheck() throws Exception {
        // Starts with no notes, since the PIN flow does not depend on the list.
        NotesActivity notes = start(0);
        pinSetAndRemoved(notes, notes.pinImageView, notes.pinPreferences.preferences, "notes");
    }

    /** The PIN icon sets a PIN through the PIN dialog; tapped again, it removes it after the device check. */
    static void pinSetAndRemoved(Activity screen, ImageView icon, SharedPreferences pins, String key) {
        icon.performClick();
        Dialog pin = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.pinEditText)).setText("4321");
        // After Set, the stored value under key equals the typed PIN.
        pin.findViewById(R.id.setCardView).performClick();
        assertEquals("4321", pins.getString(key, null));
        // getCreatedFromResId tells which drawable resource the icon was loaded from; ic_pin marks
        // that a PIN exists.
        assertEquals(R.drawable.ic_pin, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Marks the device as secure so the second tap leads to the credential check.
        shadowOf(screen.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        icon.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        // button1 of the confirm dialog starts the credential check for a result; the PIN stays
        // stored until that result arrives.
        Intent check = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(pins.contains(key));
        // RESULT_OK removes the PIN and switches the icon to ic_pin_off, while SettingsTest shows
        // that a cancelled check keeps PINs.
        shadowOf(screen).receiveResult(check, Activity.RESULT_OK, null);
        assertFalse(pins.contains(key));
        assertEquals(R.drawable.ic_pin_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** API 32: without the storage permission nothing loads; refused, the screen asks, then checks again. */
    @Test
    public void storagePermissionPathOnApi32() throws Exception {
        // One note and one stored contact give each screen a single row to wait for once access is
        // granted.
        note("a", "x");
        // Stores one contact under the keys PrivateCallsTest.start writes: total, then c0_n for
        // the name and c0_p for the number.
        application.getSharedPreferences("private_calls_preferences", 0).edit().putLong("total", 1)
                .putString("c0_n", "a").putString("c0_p", "1").commit();
        // Forces SDK_INT to 32 so both screens ask for storage permission; the finally block sets
        // it back to 35 so later tests in the same run see that value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            // Built directly instead of through start(1), which would wait for a row that cannot
            // load before the permission is granted.
            NotesActivity notes = Robolectric.buildActivity(NotesActivity.class).setup().get();
            refuseThenGrant(notes);
            await(() -> notes.adapter.items.size() == 1);

            // The grant made by refuseThenGrant holds for the whole application, so it is revoked
            // before the calls screen starts.
            shadowOf(application).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            PrivateCallsActivity calls = Robolectric.buildActivity(PrivateCallsActivity.class).setup().get();
            refuseThenGrant(calls);
            await(() -> calls.adapter.contacts.size() == 1);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    static void refuseThenGrant(Activity screen) {
        // Reads the request the screen made on start; only its first permission is checked.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, so this reports a refusal straight to the
        // screen.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The refusal opens a confirm dialog that shows the storage hint.
        assertEquals(screen.getString(R.string.storage_permission_missing_hint), ask.messageView.getText().toString());
        // Granted before button1 is tapped, so the screen's second check finds the permission and
        // goes on loading.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ask.button1.performClick(); // check again
    }
}
