package obvevio.apps.calculatoractions.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import java.io.File;

import obvevio.apps.calculatoractions.R;

import settings.AppSettings;

import util.Utils;

/**
 * Foreground service of the hidden camera: records video with sound from the back camera into
 * Camera_Recordings/<recording_count>.mp4 until it is stopped. AppSettings.recording is true
 * meanwhile, and recording_count already names the file being written.
 */
public class CameraRecordingForegroundService extends Service {
    /** The camera screen's refresh while it is shown: run when recording starts or ends. */
    public static Runnable onStateChanged;

    public Camera camera;
    public MediaRecorder recorder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while recording changes nothing.
        if (recorder != null) {
            return START_NOT_STICKY;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("recording", getString(R.string.hidden_camera), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "recording");
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder
                .setSmallIcon(R.drawable.ic_camera)
                .setContentTitle(getString(R.string.hidden_camera))
                .setContentText(getString(R.string.camera_recording_notification))
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, notification);
        }

        AppSettings settings = AppSettings.getInstance();
        SharedPreferences prefs = settings.prefs;
        long count = prefs.getLong("recording_count", 0L) + 1;
        prefs.edit().putLong("recording_count", count).apply();
        File dir = new File(getExternalFilesDir(null), "Camera_Recordings");
        dir.mkdirs();
        settings.recording = true;
        try {
            // The back camera previews into an off-screen texture; the recorder takes its frames.
            camera = Camera.open();
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(1280, 720);
            recorder.setVideoFrameRate(30);
            recorder.setVideoEncodingBitRate(5_000_000);
            recorder.setOutputFile(new File(dir, Utils.formatCount(count) + ".mp4").getPath());
            recorder.prepare();
            recorder.start();
            notifyScreen();
        } catch (Exception e) {
            // No camera, camera busy or recorder refused: nothing records.
            Toast.makeText(this, getString(R.string.camera_unavailable), Toast.LENGTH_SHORT).show();
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    /** Finishes the file and frees the camera. */
    @Override
    public void onDestroy() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any frame arrived: the file is unusable, but the service still ends
            }
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.release();
            camera = null;
        }
        AppSettings.getInstance().recording = false;
        notifyScreen();
        super.onDestroy();
    }

    public static void notifyScreen() {
        if (onStateChanged != null) {
            onStateChanged.run();
        }
    }
}
