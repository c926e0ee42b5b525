package work;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import managers.UpdateChecker;

import obvevio.apps.calculatoractions.R;

/**
 * Background work run on an executor; kind picks the job. Kind 23 is the update check.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final UpdateChecker manager;

    public BackgroundTask(int kind, UpdateChecker manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (kind) {
            case 23:
                checkForUpdate();
                return;
            default:
        }
    }

    /**
     * Reads {"min":…,"max":…} (version codes) from the update address, the "url" key of the
     * update preferences or else R.string.update_url, and stores min, max and the current time.
     * Any failure (network, HTTP status other than 200, bad JSON) stores nothing, so the next
     * resume tries again.
     */
    public void checkForUpdate() {
        Context context = (Context) manager.context;
        SharedPreferences preferences = (SharedPreferences) manager.preferences;
        String address = preferences.getString("url", context.getString(R.string.update_url));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setUseCaches(false);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w("UpdateCheck", "HTTP " + code + " from " + address);
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString(StandardCharsets.UTF_8.name()));
            int min = json.getInt("min");
            int max = json.getInt("max");
            SharedPreferences.Editor editor = (SharedPreferences.Editor) manager.editor;
            editor.putInt("min", min);
            editor.putInt("max", max);
            editor.putLong("time", System.currentTimeMillis());
            editor.apply();
        } catch (Exception e) {
            Log.w("UpdateCheck", "Update check failed: " + address, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
