package obvevio.apps.calculatoractions;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import app.biometric.BiometricPrompt;
import app.confirm.ConfirmDialog;
import app.dialog.ChoiceListener;
import app.dialog.ProfileProviderWrapper;
import app.dialog.RecordingStateListener;
import app.recording.TaskRunner;
import app.ui.ActionHandler;
import app.ui.listeners.SecureActivity;
import app.util.MimeTypes;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.Executors;

import prefs.PreferenceStore;

import themepicker.FileAdapter;

/**
 * What the camera and voice screens share: a list of recordings loaded in the background (a row
 * opens its file in another app) and a pin button that sets the screen's PIN, or removes it once
 * the device credential is confirmed. The screen is its own choice and credential listener.
 */
public abstract class RecordingsActivity extends SecureActivity implements ChoiceListener, RecordingStateListener {
    public PreferenceStore pinSettings;
    /** The screen's name in pinSettings ("camera", "voice_recorder") and the button that shows it. */
    public String pinKey;
    public AppCompatImageView pinButton;

    public CircularProgressIndicator progressBar;
    public MaterialTextView emptyText;

    /** Opens the PIN store and shows on the button whether key has a PIN. */
    public final void setUpPin(String key, AppCompatImageView button) {
        pinSettings = PreferenceStore.getInstance(getApplicationContext());
        pinKey = key;
        pinButton = button;
        button.setImageResource(pinSettings.preferences.contains(key) ? R.drawable.ic_pin : R.drawable.ic_pin_off);
    }

    /**
     * Pin button: a set PIN asks to be removed; otherwise the PIN dialog asks for one, and the
     * ActionHandler of handlerKind stores it.
     */
    public final void onPinClick(int titleRes, int iconRes, int handlerKind) {
        if (pinSettings.preferences.contains(pinKey)) {
            ConfirmDialog dialog = new ConfirmDialog(this, getString(titleRes), getString(R.string.remove_pin_hint), getString(R.string.cancel), getString(R.string.remove), true);
            dialog.listener = this;
            dialog.show();
        } else {
            ProfileProviderWrapper wrapper = new ProfileProviderWrapper(this, getString(titleRes), getString(R.string.set_pin_hint), iconRes);
            wrapper.store = new ActionHandler(handlerKind, this, wrapper);
            wrapper.show();
        }
    }

    /** Empties the list and shows the progress bar while TaskRunner of taskKind reads the folder. */
    public final void loadList(FileAdapter adapter, int taskKind) {
        emptyText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        adapter.clear();
        var executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunner(this, new LinkedList<>(), new Handler(Looper.myLooper()), taskKind));
        executor.shutdown();
    }

    /** Opens a recording in another app, or says that none can. */
    public final void openRecording(File file) {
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
            pinSettings.removePin(pinKey);
            pinButton.setImageResource(R.drawable.ic_pin_off);
        } else if (result == -1) {
            Toast.makeText(this, getString(R.string.biometric_on_device_locked), Toast.LENGTH_SHORT).show();
        }
    }
}
