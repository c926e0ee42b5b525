package obvevio.apps.calculatoractions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemActionListener;
import app.biometric.BiometricPrompt;
import app.confirm.ConfirmDialog;
import app.dialog.ChoiceListener;
import app.dialog.ProfileProviderWrapper;
import app.dialog.RecordingStateListener;
import app.recording.TaskRunner;
import app.ui.ActionHandler;
import app.ui.listeners.SecureActivity;
import app.util.MimeTypes;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import contracts.ResultContract;

import f.b_2;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.Executors;

import obvevio.apps.calculatoractions.service.CameraRecordingForegroundService;

import permissions.PermissionCompat;

import prefs.PreferenceStore;

import results.ResultLauncher;

import settings.AppSettings;

import themepicker.FileAdapter;

/**
 * Hidden camera screen: lists Camera_Recordings, starts and stops the recording service and sets or
 * removes the "camera" PIN. The screen is its own click, row, choice and permission listener.
 */
public class CameraActivity extends SecureActivity implements View.OnClickListener, ItemActionListener, ChoiceListener, RecordingStateListener, b_2 {
    public static int defaultFlag;

    public PreferenceStore pinSettings;
    public AppSettings appSettings;
    public FileAdapter listAdapter;

    public AppCompatImageView backImageView;
    public AppCompatImageView pinImage;
    public MaterialCardView recordCardView;
    public MaterialTextView recordTextView;
    public RecyclerView recyclerView;
    public CircularProgressIndicator progressBar;
    public MaterialTextView emptyText;

    /** Asks for one permission at a time; each grant retries the record button. */
    public final ResultLauncher permissionLauncher = registerForResult(new ResultContract(1), this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        setAndAttachInsetsListener(findViewById(R.id.main));

        pinSettings = PreferenceStore.getInstance(getApplicationContext());
        // The recording counter lives in the camera's own file; the service reads it from here.
        appSettings = AppSettings.getInstance();
        appSettings.prefs = getSharedPreferences("camera_preferences", 0);

        backImageView = findViewById(R.id.backImageView);
        pinImage = findViewById(R.id.pinImageView);
        recordCardView = findViewById(R.id.recordCardView);
        recordTextView = findViewById(R.id.recordTextView);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.emptyTextView);

        listAdapter = new FileAdapter(this);
        listAdapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(listAdapter);

        backImageView.setOnClickListener(this);
        pinImage.setOnClickListener(this);
        recordCardView.setOnClickListener(this);
        pinImage.setImageResource(pinSettings.preferences.contains("camera") ? R.drawable.ic_pin : R.drawable.ic_pin_off);
    }

    /** The service may have started or stopped while the screen was away; it tells the shown screen. */
    @Override
    public void onResume() {
        super.onResume();
        CameraRecordingForegroundService.onStateChanged = this::refresh;
        refresh();
    }

    @Override
    public void onPause() {
        CameraRecordingForegroundService.onStateChanged = null;
        super.onPause();
    }

    /** Shows the record state and reloads the list; the file being recorded stays hidden. */
    public final void refresh() {
        recordTextView.setText(AppSettings.getInstance().recording ? R.string.stop_recording : R.string.start_recording);
        emptyText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        listAdapter.clear();
        Executors.newSingleThreadExecutor().execute(new TaskRunner(this, new LinkedList<>(), new Handler(Looper.myLooper()), 12));
    }

    @Override
    public final void onClick(View view) {
        if (view == backImageView) {
            finish();
        } else if (view == pinImage) {
            if (pinSettings.preferences.contains("camera")) {
                ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.hidden_camera), getString(R.string.remove_pin_hint), getString(R.string.cancel), getString(R.string.remove), true);
                dialog.listener = this;
                dialog.show();
            } else {
                ProfileProviderWrapper wrapper = new ProfileProviderWrapper(this, getString(R.string.hidden_camera), getString(R.string.set_pin_hint), R.drawable.ic_camera);
                wrapper.store = new ActionHandler(16, this, wrapper);
                wrapper.show();
            }
        } else {
            Intent intent = new Intent(this, CameraRecordingForegroundService.class);
            if (AppSettings.getInstance().recording) {
                stopService(intent);
            } else if (PermissionCompat.checkPermission(this, "android.permission.CAMERA") != 0) {
                permissionLauncher.launch("android.permission.CAMERA");
                return;
            } else if (PermissionCompat.checkPermission(this, "android.permission.RECORD_AUDIO") != 0) {
                permissionLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            } else if (Build.VERSION.SDK_INT >= 26) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    /** Permission result: a grant retries the record button, a refusal explains. */
    @Override
    public final void n(Object granted) {
        if ((Boolean) granted) {
            onClick(recordCardView);
        } else {
            Toast.makeText(this, getString(R.string.camera_permission_hint), Toast.LENGTH_SHORT).show();
        }
    }

    /** A row (or its more button) opens the recording in another app. */
    @Override
    public final void onItemAction(View view, int action, int position) {
        File file = listAdapter.items.get(position).file;
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, MimeTypes.getMimeType(this, uri));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.no_app_to_open_file), Toast.LENGTH_SHORT).show();
        }
    }

    /** "Remove" in the remove-PIN dialog asks for the device credential first. */
    @Override
    public final void onChoice(int choice) {
        if (choice == 1) {
            BiometricPrompt prompt = new BiometricPrompt(this, getString(R.string.biometric_reset_password));
            prompt.callback = this;
            prompt.show();
        }
    }

    /** 0 confirmed: the PIN goes. -1 the device has no screen lock: it stays. */
    @Override
    public final void onAuthResult(int result) {
        if (result == 0) {
            pinSettings.removePin("camera");
            pinImage.setImageResource(R.drawable.ic_pin_off);
        } else if (result == -1) {
            Toast.makeText(this, getString(R.string.biometric_on_device_locked), Toast.LENGTH_SHORT).show();
        }
    }
}
