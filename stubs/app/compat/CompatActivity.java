// Stand-in for AndroidX AppCompatActivity / ComponentActivity (not served by Maven Central): a plain
// android.app.Activity with activity-result launchers, a back dispatcher and the night-mode override.
package app.compat;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;

import contracts.ResultContract;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import navigation.BackDispatcher;
import results.ResultLauncher;

/**
 * Base activity of every screen. Launchers may be registered from field initializers: each gets
 * its own request code, and the framework results are routed back to it by that code.
 */
public class CompatActivity extends Activity {
    /** Request code of the first registered launcher; later ones count up from it. */
    public static final int FIRST_REQUEST_CODE = 0x3100;

    public final StateController stateController = new StateController();
    /** Launchers in registration order; index + FIRST_REQUEST_CODE is the request code. */
    public final ArrayList<ResultLauncher> launchers = new ArrayList<>();
    public final BackDispatcher backDispatcher = new BackDispatcher(this);
    /** Resources and theme with the delegate's night mode, when it differs from the configuration. */
    public Resources nightResources;
    public Resources.Theme nightTheme;

    /** Init listeners have nothing to do here: the stand-in needs no delegate start-up. */
    public void addInitListener(CompatInitListener listener) {
    }

    /** Returns a launcher whose results go to callback (Boolean for contract 1, ActivityResult for 2). */
    public ResultLauncher registerForResult(ResultContract contract, ActivityResultCallback callback) {
        ResultLauncher launcher = new ResultLauncher(this, contract, callback, FIRST_REQUEST_CODE + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    /** System back goes to the dispatcher, which runs the last enabled callback or finishes. */
    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyNightMode();
        super.onCreate(savedInstanceState);
    }

    /**
     * Applies NightModeDelegate's mode before anything is inflated: when it asks for day or night
     * and the configuration says otherwise, this activity switches to resources and a theme made
     * for a configuration with the requested night bits. Mode -1 follows the configuration.
     */
    public void applyNightMode() {
        int night = NightModeDelegate.nightBits();
        Resources base = super.getResources();
        Configuration current = base.getConfiguration();
        if (night == 0 || (current.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            nightResources = null;
            nightTheme = null;
            return;
        }
        Configuration config = new Configuration(current);
        config.uiMode = (current.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        nightResources = createConfigurationContext(config).getResources();
        Resources.Theme theme = nightResources.newTheme();
        if (getThemeResId() != 0) {
            theme.applyStyle(getThemeResId(), true);
        }
        nightTheme = theme;
    }

    @Override
    public Resources getResources() {
        return nightResources != null ? nightResources : super.getResources();
    }

    @Override
    public Resources.Theme getTheme() {
        return nightTheme != null ? nightTheme : super.getTheme();
    }

    /** Contract 1 results: true when the (single) permission was granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher launcher = launcherFor(requestCode);
        if (launcher == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == 0);
    }

    /** Contract 2 results: the result code and data as an ActivityResult. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = launcherFor(requestCode);
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        launcher.callback.onActivityResult(new ActivityResult(resultCode, data));
    }

    /** The launcher registered with this request code, or null. */
    public ResultLauncher launcherFor(int requestCode) {
        int index = requestCode - FIRST_REQUEST_CODE;
        return index >= 0 && index < launchers.size() ? launchers.get(index) : null;
    }
}
