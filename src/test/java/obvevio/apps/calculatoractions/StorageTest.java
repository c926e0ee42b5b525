/*
 * Drives StorageActivity in Robolectric against real files under the app's external files folder.
 * The tests cover browsing, opening, new folders, adding picked documents, renaming, exporting,
 * trash and recovery, permanent deletion, the gallery PIN and the storage permission request. Each
 * test writes files with file(), opens the activity with open(), then clicks rows, popup items and
 * dialog buttons. It then waits with showing() until the listing matches. The activity's file work
 * runs on real background threads, so every wait goes through waitFor, which alternates running
 * the main looper with short sleeps. Results are read back from adapter names, toasts, dialogs,
 * started intents and the PIN and trash preferences.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import app.confirm.ConfirmDialog;
import fullscreen.StandInInterstitial;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import themepicker.FileViewHolder;

public class StorageTest extends AppTest {

    /**
     * The root of the browser's listing; every file these tests create, the Trash folder included,
     * is placed relative to it.
     */
    private File root() {
        return application.getExternalFilesDir(null);
    }

    /**
     * Creates any missing parent folders first, so nested paths such as Docs/Sub/a.txt can be
     * written in one call; returns the file for later checks.
     */
    private File file(String path, String text) throws Exception {
        File f = new File(root(), path);
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
        return f;
    }

    /**
     * A null intent gives the default start at the root; the method returns only after the
     * progress bar is gone, that is, once the first listing has loaded.
     */
    private StorageActivity open(Intent intent) {
        StorageActivity a = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();
        waitFor(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    /** Runs the main looper until cond holds; background file work runs on real threads. */
    private static void waitFor(BooleanSupplier cond) {
        // The deadline is checked only after a failed condition, so a condition that already holds
        // returns even at the limit.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Runs queued main-looper work first, so results posted back from background threads
            // reach the views before cond is read.
            idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the background threads time before the next poll; an interrupt is
            // rethrown unchecked so the test fails.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /**
     * Names come in the adapter's own order, and the assertions compare that order exactly.
     */
    private static List<String> names(StorageActivity a) {
        return a.adapter.items.stream().map(i -> i.name).toList();
    }

    private static void showing(StorageActivity a, String... names) {
        // Both conditions must hold at the same moment: the progress bar is hidden and the names
        // equal the given list in order. Passing no names waits for an empty listing.
        waitFor(() -> a.progressBar.getVisibility() == View.GONE && names(a).equals(List.of(names)));
    }

    private static FileViewHolder row(StorageActivity a, String name) {
        // Only holders the recycler currently has are searched, matched by their displayed name;
        // if none matches, an AssertionError is thrown.
        for (Object h : a.recyclerView.holders) {
            FileViewHolder r = (FileViewHolder) h;
            if (r.nameTextView.getText().toString().equals(name)) return r;
        }
        throw new AssertionError("no row " + name);
    }

    /** Opens the row's "more" popup and picks the item. */
    private static void menu(StorageActivity a, String name, int item) {
        // Clicks the row's more icon, takes the popup Robolectric saw last and calls its click
        // listener directly with the menu item of the given id.
        row(a, name).moreView.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /**
     * This is the latest dialog shown anywhere, so tests read it right after the click that opens
     * one.
     */
    private static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    @Test
    public void listsEntersOpensAndGoesBack() throws Exception {
        file("b.txt", "b");
        file("Docs/a.txt", "a");
        new File(root(), "Trash").mkdirs();
        StorageActivity a = open(null);
        // At the root the path label is the bare prefix; inside a folder it gains the relative
        // path, as in "Storage:/Docs".
        assertEquals("Storage:", a.pathTextView.getText().toString());
        // Trash was created empty here but is still listed.
        assertEquals(List.of("Docs", "Trash", "b.txt"), names(a));

        row(a, "Docs").itemView.performClick();
        showing(a, "a.txt");
        assertEquals("Storage:/Docs", a.pathTextView.getText().toString());
        row(a, "a.txt").itemView.performClick();
        // Opening a file fires ACTION_VIEW with a content URI from the app's file provider, the
        // MIME type for .txt and only the read-grant flag.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://obvevio.apps.calculatoractions.provider/files/Docs/a.txt", view.getData().toString());
        assertEquals("text/plain", view.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
        // From here Robolectric resolves started intents against installed activities, and none
        // handles the view intent, so the second click shows the no-app toast instead.
        shadowOf(application).checkActivities(true);
        row(a, "a.txt").itemView.performClick();
        assertEquals(a.getString(R.string.no_app_to_open_file), toast());

        // Back inside a subfolder returns to its parent's listing rather than closing.
        a.onBackPressed();
        showing(a, "Docs", "Trash", "b.txt");
        row(a, "Trash").itemView.performClick();
        showing(a);
        // Inside Trash the add and new-folder actions are hidden, and the empty text shows the
        // trash hint.
        assertEquals(View.GONE, a.actionsLinearLayout.getVisibility());
        assertEquals(View.VISIBLE, a.emptyTextView.getVisibility());
        assertEquals(a.getString(R.string.trash_empty_hint), a.emptyTextView.getText().toString());
        a.backImageView.performClick();
        showing(a, "Docs", "Trash", "b.txt");
        assertEquals(View.VISIBLE, a.actionsLinearLayout.getVisibility());
        // Back at the root finishes the activity.
        a.backImageView.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void newFolderTakesTextAndRefusesAnExistingName() {
        StorageActivity a = open(null);
        a.newFolderCardView.performClick();
        Dialog d = dialog();
        EditText field = d.findViewById(R.id.pinEditText);
        // Masking with TYPE_MASK_CLASS ignores flag bits; the same field id serves the PIN dialog
        // below, where it is a number class instead.
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
        field.setText("My Photos");
        d.findViewById(R.id.setCardView).performClick();
        showing(a, "My Photos");
        assertTrue(new File(root(), "My Photos").isDirectory());

        a.newFolderCardView.performClick();
        Dialog again = dialog();
        ((EditText) again.findViewById(R.id.pinEditText)).setText("My Photos");
        // A duplicate name gives a toast and leaves the dialog open so another name can be typed.
        again.findViewById(R.id.setCardView).performClick();
        assertEquals(a.getString(R.string.folder_file_already_exists), toast());
        assertTrue(again.isShowing());
    }

    @Test
    public void addsPickedDocumentsIntoTheCurrentFolder() throws Exception {
        file("Docs/old.txt", "o");
        StorageActivity a = open(null);
        row(a, "Docs").itemView.performClick();
        showing(a, "old.txt");
        // The ad view appears asynchronously; waiting for it lets the final check compare against
        // this instance.
        waitFor(() -> a.adView != null);
        StandInInterstitial ad = (StandInInterstitial) a.adView;

        a.addFilesCardView.performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        // The picker must let several documents be chosen at once.
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Uri one = Uri.parse("content://docs/one.jpg");
        Uri two = Uri.parse("content://docs/two.pdf");
        // Each content URI gets a registered stream to copy from, and both URIs go into the
        // result's ClipData, the form a multi-select result takes.
        var resolver = shadowOf(a.getContentResolver());
        resolver.registerInputStream(one, new ByteArrayInputStream("1".getBytes()));
        resolver.registerInputStream(two, new ByteArrayInputStream("22".getBytes()));
        ClipData clip = ClipData.newRawUri("", one);
        clip.addItem(new ClipData.Item(two));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);

        // The copies keep their URI's last segment as the name and land in the open folder Docs,
        // not the root.
        showing(a, "old.txt", "one.jpg", "two.pdf");
        assertEquals("22", Files.readString(new File(root(), "Docs/two.pdf").toPath()));
        assertEquals(a.getString(R.string.all_files_added), toast());
        assertNotSame(ad, a.adView); // shown and dropped, so the reload asked for a new one
    }

    @Test
    public void renamesAFileAndAFolderKeepingTheExtension() throws Exception {
        file("Docs/x.txt", "x");
        file("a.txt", "a");
        StorageActivity a = open(null);
        menu(a, "a.txt", R.id.renameItem);
        EditText name = dialog().findViewById(R.id.nameEditText);
        // The rename field shows the name without its extension, and the extension is kept, so
        // typing c yields c.txt.
        assertEquals("a", name.getText().toString());
        name.setText("c");
        dialog().findViewById(R.id.okButton).performClick();
        showing(a, "Docs", "c.txt");
        assertEquals(a.getString(R.string.rename_successfully), toast());
        // The content is unchanged under the new name.
        assertEquals("a", Files.readString(new File(root(), "c.txt").toPath()));

        menu(a, "Docs", R.id.renameItem);
        ((EditText) dialog().findViewById(R.id.nameEditText)).setText("Papers");
        dialog().findViewById(R.id.okButton).performClick();
        showing(a, "Papers", "c.txt");
        // Renaming a folder carries its contents along.
        assertTrue(new File(root(), "Papers/x.txt").exists());
    }

    @Test
    public void exportsAFileToTheChosenDocument() throws Exception {
        file("a.txt", "hello");
        StorageActivity a = open(null);
        menu(a, "a.txt", R.id.exportItem);
        IntentForResult create = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        // The create-document request proposes the file's own name as its title.
        assertEquals("a.txt", create.intent.getStringExtra(Intent.EXTRA_TITLE));
        File out = new File(application.getCacheDir(), "out.txt");
        // A file URI into the cache folder is returned as the chosen document, so the bytes
        // written can be read back here.
        shadowOf(a).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        // The export copies in the background; the success toast marks its end.
        waitFor(() -> a.getString(R.string.file_exported_success).equals(toast()));
        assertEquals("hello", Files.readString(out.toPath()));
    }

    @Test
    public void trashRoundTripReturnsAFileToItsNestedFolder() throws Exception {
        File original = file("Docs/Sub/a.txt", "hi");
        File trashed = new File(root(), "Trash/a.txt");
        // The currentFolder extra opens the browser directly on Docs/Sub.
        StorageActivity a = open(new Intent(application, StorageActivity.class)
                .putExtra("currentFolder", original.getParentFile()));
        menu(a, "a.txt", R.id.deleteItem);
        showing(a);
        assertEquals(a.getString(R.string.file_moved_to_trash), toast());
        assertFalse(original.exists());
        assertEquals("hi", Files.readString(trashed.toPath()));
        // The trash preferences map the trashed name to its former path relative to the root,
        // which recovery uses to put the file back.
        assertEquals("/Docs/Sub/a.txt", a.trashPreferences.preferences.getString("a.txt", null));
        // With the emptied Sub folder removed, recovery has to recreate the nested folders to
        // restore the file.
        original.getParentFile().delete();
        a.onBackPressed(); // opened on Docs/Sub (as the browser opens Downloads): back closes
        assertTrue(a.isFinishing());

        StorageActivity b = open(null);
        row(b, "Trash").itemView.performClick();
        showing(b, "a.txt");
        // Tapping a trashed file asks whether to recover it; button1 confirms.
        row(b, "a.txt").itemView.performClick();
        ((ConfirmDialog) dialog()).button1.performClick();
        showing(b);
        assertFalse(trashed.exists());
        assertEquals(b.getString(R.string.file_recovered_success), toast());
        assertEquals("hi", Files.readString(original.toPath()));
        // The name's mapping is dropped once the file is back.
        assertFalse(b.trashPreferences.preferences.contains("a.txt"));
    }

    @Test
    public void trashRecoverAndAddFilesRefuseATakenName() throws Exception {
        File kept = file("same.txt", "kept");
        File trashed = file("Trash/same.txt", "trashed");
        StorageActivity a = open(null);
        menu(a, "same.txt", R.id.deleteItem);
        // Trash already holds a same.txt, so trashing fails with an error toast, and both entries
        // stay listed.
        waitFor(() -> a.getString(R.string.error_in_trashing).equals(toast()));

        showing(a, "Trash", "same.txt");
        row(a, "Trash").itemView.performClick();
        showing(a, "same.txt");
        row(a, "same.txt").itemView.performClick();
        ((ConfirmDialog) dialog()).button1.performClick();
        // Recovering the trashed copy is refused as well, with its own error toast.
        waitFor(() -> a.getString(R.string.file_recovered_error).equals(toast()));

        a.backImageView.performClick();
        showing(a, "Trash", "same.txt");
        a.addFilesCardView.performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        Uri same = Uri.parse("content://docs/same.txt");
        shadowOf(a.getContentResolver()).registerInputStream(same, new ByteArrayInputStream("picked".getBytes()));
        // A single pick arrives as plain data rather than ClipData; its name is already taken at
        // the root, so adding fails.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(same));
        waitFor(() -> a.getString(R.string.error_while_adding_files).equals(toast()));
        // Neither refusal overwrote either file.
        assertEquals("kept", Files.readString(kept.toPath()));
        assertEquals("trashed", Files.readString(trashed.toPath()));
    }

    @Test
    public void deletesANestedFolderAndATrashFilePermanently() throws Exception {
        file("Docs/Sub/x.txt", "x");
        File t = file("Trash/t.txt", "t");
        StorageActivity a = open(null);
        // Deleting a folder outside Trash asks for confirmation and then removes it with its
        // nested contents; it does not appear in Trash afterwards.
        menu(a, "Docs", R.id.deleteItem);
        ((ConfirmDialog) dialog()).button1.performClick();
        showing(a, "Trash");
        assertFalse(new File(root(), "Docs").exists());
        assertEquals(a.getString(R.string.folder_permanently_deleted), toast());

        row(a, "Trash").itemView.performClick();
        showing(a, "t.txt");
        // Inside Trash the menu offers permanent deletion instead.
        menu(a, "t.txt", R.id.permanentDeleteItem);
        ((ConfirmDialog) dialog()).button1.performClick();
        showing(a);
        assertFalse(t.exists());
        assertEquals(a.getString(R.string.file_permanently_deleted), toast());
    }

    @Test
    public void setsAndRemovesTheGalleryPin() {
        StorageActivity a = open(null);
        // With no PIN set, the pin icon opens the PIN dialog, whose field takes numbers.
        a.pinImageView.performClick();
        Dialog d = dialog();
        EditText pin = d.findViewById(R.id.pinEditText);
        assertEquals(InputType.TYPE_CLASS_NUMBER, pin.getInputType() & InputType.TYPE_MASK_CLASS);
        pin.setText("4321");
        d.findViewById(R.id.setCardView).performClick();
        // The PIN is stored under the gallery key, and the icon switches to ic_pin.
        assertEquals("4321", a.pinPreferences.preferences.getString("gallery", null));
        assertEquals(R.drawable.ic_pin, shadowOf(a.pinImageView.getDrawable()).getCreatedFromResId());

        // Removing the PIN goes through the device credential check, so the keyguard is reported
        // secure first.
        shadowOf(a.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        a.pinImageView.performClick();
        ((ConfirmDialog) dialog()).button1.performClick();
        IntentForResult check = shadowOf(a).getNextStartedActivityForResult();
        // The PIN survives until the credential check returns RESULT_OK; only then is it removed
        // and the icon reset to ic_pin_off.
        assertTrue(a.pinPreferences.preferences.contains("gallery"));
        shadowOf(a).receiveResult(check.intent, Activity.RESULT_OK, null);
        assertFalse(a.pinPreferences.preferences.contains("gallery"));
        assertEquals(R.drawable.ic_pin_off, shadowOf(a.pinImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void asksForTheStoragePermissionBelowApi33() throws Exception {
        file("a.txt", "a");
        int sdk = Build.VERSION.SDK_INT;
        // Faking API 32 makes the activity request READ_EXTERNAL_STORAGE; finally restores the
        // real value so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            StorageActivity a = Robolectric.buildActivity(StorageActivity.class).setup().get();
            var request = shadowOf(a).getLastRequestedPermission();
            assertEquals("android.permission.READ_EXTERNAL_STORAGE", request.requestedPermissions[0]);
            // A result of -1, a denial, makes the activity show a confirm dialog with the
            // missing-permission hint.
            a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
            ConfirmDialog refused = (ConfirmDialog) dialog();
            assertEquals(a.getString(R.string.storage_permission_missing_hint), refused.messageView.getText().toString());

            shadowOf(application).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
            // After the permission is granted, pressing the dialog's first button loads the
            // listing.
            refused.button1.performClick();
            showing(a, "a.txt");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
