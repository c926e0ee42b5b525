/*
 * Robolectric tests drive CameraActivity with its CameraRecordingForegroundService, and
 * VoiceActivity, through recording, listing, opening files and PIN handling. A tap on record asks
 * for permissions, and grantAsked grants and answers each request. The camera starts a service
 * that the test builds itself from the recorded start intent, while the voice screen holds its own
 * MediaRecorder. Lists are filled by a background scan, so awaitList keeps idling the main looper
 * until the progress bar hides. The recording flags live in the AppSettings and VoiceAppSettings
 * singletons, which AppTest clears before each test.
 */
package obvevio.apps.calculatoractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import app.confirm.ConfirmDialog;
import app.model.PendingModule;
import obvevio.apps.calculatoractions.service.CameraRecordingForegroundService;
import settings.AppSettings;
import settings.VoiceAppSettings;
import themepicker.FileViewHolder;

/** Jobs 13 and 14: the hidden camera and the voice recorder. */
public class MediaTest extends AppTest {

    @Test
    public void cameraRecordsInItsServiceAndListsTheVideoOnceStopped() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The first scan runs on an empty folder.
        awaitList(camera.progressBar);
        camera.recordCardView.performClick();
        grantAsked(camera, Manifest.permission.CAMERA); // each grant retries the button
        grantAsked(camera, Manifest.permission.RECORD_AUDIO);
        idle(); // on a device the service starts after the click's own work is done
        // Robolectric records startService without running it, so the test builds the service from
        // that intent and delivers the start command itself.
        Intent start = shadowOf(application).getNextStartedService();
        ServiceController<CameraRecordingForegroundService> service = Robolectric.buildService(CameraRecordingForegroundService.class, start).create().startCommand(0, 1);
        ShadowMediaRecorder recorder = shadowOf(service.get().recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertTrue(AppSettings.getInstance().recording);
        // The counter in the camera settings becomes 1, matching the 1 in the file name below.
        assertEquals(1L, camera.appSettings.prefs.getLong("recording_count", 0));
        // MediaRecorder writes nothing here: the test makes the file the recorder names.
        File video = new File(recorder.getOutputPath());
        assertEquals(new File(camera.getExternalFilesDir(null), "Camera_Recordings/1.mp4"), video);
        assertTrue(video.createNewFile());
        awaitList(camera.progressBar);
        // The file being written is not listed while recording goes on.
        assertEquals(List.of(), rows(camera.recyclerView));
        assertEquals("Stop recording", camera.recordTextView.getText().toString());
        ModulesActivity modules = Robolectric.buildActivity(ModulesActivity.class).setup().get();
        // While recording, the modules list marks only the camera module as hidden.
        for (Object row : modules.adapter.items) {
            PendingModule module = (PendingModule) row;
            assertEquals(module.module.name.equals("camera"), module.hidden);
        }

        camera.recordCardView.performClick();
        // The second tap stops the service; destroying it by hand is what releases the recorder
        // and clears the flag checked below.
        assertEquals(start.getComponent(), shadowOf(application).getNextStoppedService().getComponent());
        service.destroy();
        awaitList(camera.progressBar);
        assertFalse(AppSettings.getInstance().recording);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        // The finished video is listed by its name without the extension.
        assertEquals(List.of("1"), rows(camera.recyclerView));
        assertEquals("Start recording", camera.recordTextView.getText().toString());
    }

    @Test
    public void cameraListsItsVideosAndOpensOne() throws Exception {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        awaitList(camera.progressBar);
        assertEquals(View.VISIBLE, camera.emptyText.getVisibility());
        // Only the .mp4 files are listed, newest first: 2 before 1. notes.txt and 3.mp3 are left
        // out.
        makeFiles(new File(camera.getExternalFilesDir(null), "Camera_Recordings"), "2.mp4", "1.mp4", "notes.txt", "3.mp3");
        // The files were made after the first scan, so a new scan is needed.
        camera.refresh();
        awaitList(camera.progressBar);
        assertEquals(View.GONE, camera.emptyText.getVisibility());
        assertEquals(List.of("2", "1"), rows(camera.recyclerView));
        assertOpens(camera, camera.recyclerView, "Camera_Recordings/2.mp4");
    }

    @Test
    public void voiceRecordsUntilStoppedAndListsTheFile() throws Exception {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        awaitList(voice.progressBar);
        voice.recordCardView.performClick();
        grantAsked(voice, Manifest.permission.RECORD_AUDIO);
        ShadowMediaRecorder recorder = shadowOf(voice.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertTrue(VoiceAppSettings.getInstance().recording);
        assertEquals(1L, voice.settings.prefs.getLong("recording_count", 0));
        File audio = new File(recorder.getOutputPath());
        assertEquals(new File(voice.getExternalFilesDir(null), "Voice_Recordings/1.mp3"), audio);
        assertTrue(audio.createNewFile());
        awaitList(voice.progressBar);
        assertEquals(List.of(), rows(voice.recyclerView));
        assertEquals("Stop recording", voice.recordTextView.getText().toString());

        voice.recordCardView.performClick();
        awaitList(voice.progressBar);
        assertFalse(VoiceAppSettings.getInstance().recording);
        assertEquals(List.of("1"), rows(voice.recyclerView));
        assertEquals("Start recording", voice.recordTextView.getText().toString());
    }

    @Test
    public void voiceDurationIsSavedAndEndsTheRecording() {
        // Granted beforehand, so the record tap below starts at once without a permission request.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        // The default choice is 15 minutes.
        assertEquals("15 minutes", voice.durationTextView.getText().toString());
        voice.durationCardView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.durationTwoCardView).performClick();
        // The second option is stored as index 1 and shown as 30 minutes.
        dialog.findViewById(R.id.saveCardView).performClick();
        SharedPreferences prefs = application.getSharedPreferences("voice_recorder_preferences", 0);
        assertEquals(1, prefs.getInt("duration", -1));
        assertEquals("30 minutes", voice.durationTextView.getText().toString());
        // Cancel keeps the saved choice.
        voice.durationCardView.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.durationThreeCardView).performClick();
        dialog.findViewById(R.id.cancelCardView).performClick();
        assertEquals(1, prefs.getInt("duration", -1));

        voice.recordCardView.performClick();
        MediaRecorder recorder = voice.recorder;
        // Index 1 becomes a maximum duration of 30 minutes, in milliseconds.
        assertEquals(30 * 60_000, shadowOf(recorder).getMaxDuration());
        // The info listener is fired by hand with MAX_DURATION_REACHED; the activity then releases
        // and drops its recorder and clears the flag.
        shadowOf(recorder).getInfoListener().onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertNull(voice.recorder);
        assertFalse(VoiceAppSettings.getInstance().recording);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    @Test
    public void voiceListsItsRecordingsAndOpensOne() throws Exception {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        awaitList(voice.progressBar);
        assertEquals(View.VISIBLE, voice.emptyText.getVisibility());
        // Only the .mp3 files are listed; 3.mp4 is left out.
        makeFiles(new File(voice.getExternalFilesDir(null), "Voice_Recordings"), "2.mp3", "1.mp3", "3.mp4");
        voice.loadRecordings();
        awaitList(voice.progressBar);
        assertEquals(View.GONE, voice.emptyText.getVisibility());
        assertEquals(List.of("2", "1"), rows(voice.recyclerView));
        assertOpens(voice, voice.recyclerView, "Voice_Recordings/2.mp3");
    }

    @Test
    public void cameraPinIsSetAndRemovedAfterTheCredentialCheck() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        setAndRemovePin(camera, camera.pinImage, "camera");
    }

    @Test
    public void voicePinIsSetAndRemovedAfterTheCredentialCheck() {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        setAndRemovePin(voice, voice.pinImageView, "voice_recorder");
    }

    /** A PIN taken by another tool is refused; a free one is stored; removal needs the screen lock. */
    private void setAndRemovePin(Activity screen, View pinView, String key) {
        // The notes tool already owns 1111, so this tool must refuse it.
        SharedPreferences pins = application.getSharedPreferences("pin_preferences", 0);
        pins.edit().putString("notes", "1111").commit();
        pinView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pinEditText)).setText("1111");
        dialog.findViewById(R.id.setCardView).performClick();
        // The refused PIN stores nothing and leaves the dialog open for the next try.
        assertFalse(pins.contains(key));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.pinEditText)).setText("4321");
        dialog.findViewById(R.id.setCardView).performClick();
        assertEquals("4321", pins.getString(key, null));
        assertEquals(R.drawable.ic_pin, shadowOf(((ImageView) pinView).getDrawable()).getCreatedFromResId());

        pinView.performClick(); // no screen lock: the PIN stays
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        assertTrue(pins.contains(key));
        shadowOf(application.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        pinView.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).button1.performClick();
        // With a screen lock, removal asks for the device credential, and RESULT_OK then removes
        // the PIN and switches the icon off.
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", confirm.getAction());
        shadowOf(screen).receiveResult(confirm, Activity.RESULT_OK, null);
        assertFalse(pins.contains(key));
        assertEquals(R.drawable.ic_pin_off, shadowOf(((ImageView) pinView).getDrawable()).getCreatedFromResId());
    }

    private void grantAsked(Activity screen, String permission) {
        // The request is checked first, so a screen asking for the wrong permission fails here; 0,
        // PackageManager's granted value, is sent back after the grant.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(permission, asked.requestedPermissions[0]);
        shadowOf(application).grantPermissions(permission);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
    }

    /** Files with increasing ages: the first named is the newest. */
    private static void makeFiles(File dir, String... names) throws Exception {
        dir.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            assertTrue(file.createNewFile());
            // Each file is one minute older than the one before it, counted from a fixed base
            // time.
            file.setLastModified(1_700_000_000_000L - i * 60_000L);
        }
    }

    /** A row tap sends the file to another app through the FileProvider. */
    private static void assertOpens(Activity screen, RecyclerView list, String path) {
        list.getChildAt(0).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URI authority is the app's FileProvider, and the path ends in the folder and file
        // name.
        assertTrue(view.getData().toString(), view.getData().toString().startsWith("content://obvevio.apps.calculatoractions.provider/"));
        assertTrue(view.getData().toString(), view.getData().toString().endsWith(path));
    }

    /** Waits (a few seconds at most) for the background scan to fill the list. */
    private static void awaitList(View progressBar) throws InterruptedException {
        // Idles first so the work the caller posted runs; then up to 300 rounds of 10 ms give the
        // background thread time to post its result.
        idle();
        for (int i = 0; i < 300 && progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each holder is taken as a FileViewHolder, and its name text gives one entry per row, in
        // order.
        for (Object holder : list.holders) {
            names.add(((FileViewHolder) holder).nameTextView.getText().toString());
        }
        return names;
    }
}
