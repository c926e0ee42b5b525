package obvevio.apps.calculatoractions;

import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemActionListener;
import app.base.AppDialog;
import app.dialog.DurationDialogClickListener;
import app.dialog.DurationPickerController;
import app.ui.listeners.VoiceActionCallbacks;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import contracts.ResultContract;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import permissions.PermissionCompat;

import prefs.PreferenceStore;

import results.ResultLauncher;

import settings.VoiceAppSettings;

import themepicker.FileAdapter;

import util.Utils;

/**
 * Voice recorder screen: records the microphone into Voice_Recordings until the button is pressed
 * again or the chosen duration ("duration": 0, 1, 2 = 15, 30, 60 minutes) ends, lists the
 * recordings and sets or removes the "voice_recorder" PIN. The screen is its own listener.
 */
public class VoiceActivity extends RecordingsActivity implements View.OnClickListener, ItemActionListener, VoiceActionCallbacks, ActivityResultCallback {
    public static final int DEFAULT_VALUE = 0;
    public static final int[] DURATION_MINUTES = {15, 30, 60};
    public static final int[] DURATION_LABELS = {R.string.duration_15_minutes, R.string.duration_30_minutes, R.string.duration_60_minutes};

    public VoiceAppSettings settings;
    /** The same file as settings.prefs (recording_count), as the duration dialog's store. */
    public PreferenceStore voicePreferences;
    public FileAdapter recordingsAdapter;
    public MediaRecorder recorder;

    public AppCompatImageView backImageView;
    public AppCompatImageView pinImageView;
    public MaterialCardView recordCardView;
    public MaterialTextView recordTextView;
    public MaterialCardView durationCardView;
    public MaterialTextView durationTextView;
    public RecyclerView recyclerView;

    public final ResultLauncher permissionLauncher = registerForResult(new ResultContract(1), this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_voice);
        setAndAttachInsetsListener(findViewById(R.id.main));

        // One file holds the recording counter and the "duration" choice.
        settings = VoiceAppSettings.getInstance();
        settings.prefs = getSharedPreferences("voice_recorder_preferences", MODE_PRIVATE);
        voicePreferences = new PreferenceStore();
        voicePreferences.preferences = settings.prefs;
        voicePreferences.editor = settings.prefs.edit();

        backImageView = findViewById(R.id.backImageView);
        pinImageView = findViewById(R.id.pinImageView);
        recordCardView = findViewById(R.id.recordCardView);
        recordTextView = findViewById(R.id.recordTextView);
        durationCardView = findViewById(R.id.durationCardView);
        durationTextView = findViewById(R.id.durationTextView);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.emptyTextView);

        recordingsAdapter = new FileAdapter(this);
        recordingsAdapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(recordingsAdapter);

        backImageView.setOnClickListener(this);
        pinImageView.setOnClickListener(this);
        recordCardView.setOnClickListener(this);
        durationCardView.setOnClickListener(this);
        setUpPin("voice_recorder", pinImageView);
        onDurationDialogClosed(true);
        loadRecordings();
    }

    /** Leaving the screen ends the recording. */
    @Override
    public void onDestroy() {
        stopRecording();
        super.onDestroy();
    }

    public final void loadRecordings() {
        recordTextView.setText(recorder != null ? R.string.stop_recording : R.string.start_recording);
        loadList(recordingsAdapter, 14);
    }

    /** Starts recording <recording_count + 1>.mp3; the recorder itself stops at the duration. */
    public final void startRecording() {
        long count = settings.prefs.getLong("recording_count", 0L) + 1;
        settings.prefs.edit().putLong("recording_count", count).apply();
        File dir = new File(getExternalFilesDir(null), "Voice_Recordings");
        dir.mkdirs();
        settings.recording = true;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setMaxDuration(DURATION_MINUTES[selectedDuration()] * 60_000);
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecording();
                }
            });
            recorder.setOutputFile(new File(dir, Utils.formatCount(count) + ".mp3").getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // microphone busy or refused
            Toast.makeText(this, getString(R.string.microphone_unavailable), Toast.LENGTH_SHORT).show();
            stopRecording();
            return;
        }
        loadRecordings();
    }

    /** Finishes the file (if any) and lists it. */
    public final void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio arrived, or never started
        }
        recorder.release();
        recorder = null;
        settings.recording = false;
        if (!isDestroyed()) {
            loadRecordings();
        }
    }

    /** Stored duration index, 0 when never chosen. */
    public final int selectedDuration() {
        return voicePreferences.preferences.getInt("duration", 0);
    }

    @Override
    public final void onClick(View view) {
        if (view == backImageView) {
            finish();
        } else if (view == pinImageView) {
            onPinClick(R.string.voice_recorder, R.drawable.ic_mic, 24);
        } else if (view == durationCardView) {
            showDurationDialog();
        } else if (recorder != null) {
            stopRecording();
        } else if (PermissionCompat.checkPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch("android.permission.RECORD_AUDIO");
        } else {
            startRecording();
        }
    }

    /** The three-option duration dialog, with the stored choice highlighted. */
    public final void showDurationDialog() {
        DurationPickerController controller = new DurationPickerController();
        AppDialog dialog = new AppDialog(this, 0);
        // The layout draws its own rounded background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_duration);
        controller.dialog = dialog;
        controller.activity = this;
        controller.preferences = voicePreferences;
        controller.callback = this;
        controller.selectedIndex = selectedDuration();
        controller.cardOne = dialog.findViewById(R.id.durationOneCardView);
        controller.labelOne = dialog.findViewById(R.id.durationOneTextView);
        controller.cardTwo = dialog.findViewById(R.id.durationTwoCardView);
        controller.labelTwo = dialog.findViewById(R.id.durationTwoTextView);
        controller.cardThree = dialog.findViewById(R.id.durationThreeCardView);
        controller.labelThree = dialog.findViewById(R.id.durationThreeTextView);
        controller.cardOne.setOnClickListener(new DurationDialogClickListener(controller, 1));
        controller.cardTwo.setOnClickListener(new DurationDialogClickListener(controller, 2));
        controller.cardThree.setOnClickListener(new DurationDialogClickListener(controller, 3));
        dialog.findViewById(R.id.cancelCardView).setOnClickListener(new DurationDialogClickListener(controller, 0));
        dialog.findViewById(R.id.saveCardView).setOnClickListener(new DurationDialogClickListener(controller, 4));
        controller.refreshColors();
        dialog.show();
    }

    /** Duration dialog closed: show the stored duration on its card. */
    @Override
    public final void onDurationDialogClosed(boolean saved) {
        durationTextView.setText(DURATION_LABELS[selectedDuration()]);
    }

    /** Microphone permission: a grant starts the recording, a refusal explains. */
    @Override
    public final void onActivityResult(Object granted) {
        if ((Boolean) granted) {
            startRecording();
        } else {
            Toast.makeText(this, getString(R.string.microphone_permission_hint), Toast.LENGTH_SHORT).show();
        }
    }

    /** A row (or its more button) opens the recording in another app. */
    @Override
    public final void onItemAction(View view, int action, int position) {
        openRecording(recordingsAdapter.items.get(position).file);
    }
}
