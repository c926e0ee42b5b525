package obvevio.apps.calculatoractions;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemActionListener;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import contracts.ResultContract;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import obvevio.apps.calculatoractions.service.CameraRecordingForegroundService;

import permissions.PermissionCompat;

import results.ResultLauncher;

import settings.AppSettings;

import themepicker.FileAdapter;

/**
 * Hidden camera screen: lists Camera_Recordings, starts and stops the recording service and sets or
 * removes the "camera" PIN. The screen is its own click, row, choice and permission listener.
 */
public class CameraActivity extends RecordingsActivity implements View.OnClickListener, ItemActionListener, ActivityResultCallback {
    public static int defaultFlag;

    public AppSettings appSettings;
    public FileAdapter listAdapter;

    public AppCompatImageView backImageView;
    public AppCompatImageView pinImage;
    public MaterialCardView recordCardView;
    public MaterialTextView recordTextView;
    public RecyclerView recyclerView;

    /** Asks for one permission at a time; each grant retries the record button. */
    public final ResultLauncher permissionLauncher = registerForResult(new ResultContract(1), this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        setAndAttachInsetsListener(findViewById(R.id.main));

        // The recording counter lives in the camera's own file; the service reads it from here.
        appSettings = AppSettings.getInstance();
        appSettings.prefs = getSharedPreferences("camera_preferences", MODE_PRIVATE);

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
        setUpPin("camera", pinImage);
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
        loadList(listAdapter, 12);
    }

    @Override
    public final void onClick(View view) {
        if (view == backImageView) {
            finish();
        } else if (view == pinImage) {
            onPinClick(R.string.hidden_camera, R.drawable.ic_camera, 16);
        } else {
            Intent intent = new Intent(this, CameraRecordingForegroundService.class);
            if (AppSettings.getInstance().recording) {
                stopService(intent);
            } else if (PermissionCompat.checkPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch("android.permission.CAMERA");
                return;
            } else if (PermissionCompat.checkPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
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
    public final void onActivityResult(Object granted) {
        if ((Boolean) granted) {
            onClick(recordCardView);
        } else {
            Toast.makeText(this, getString(R.string.camera_permission_hint), Toast.LENGTH_SHORT).show();
        }
    }

    /** A row (or its more button) opens the recording in another app. */
    @Override
    public final void onItemAction(View view, int action, int position) {
        openRecording(listAdapter.items.get(position).file);
    }
}
