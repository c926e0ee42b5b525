// Stand-in for a CameraX API 29 AudioRecord helper (unreachable here): calls the framework.
package audiocompat;

import android.media.AudioRecord;

import java.util.concurrent.Executor;

import audio.RoutingListener;

/** AudioRecord recording-callback registration. */
public final class AudioRecordCompat {
    public static void removeRoutingListener(AudioRecord record, RoutingListener listener) {
        record.unregisterAudioRecordingCallback(listener);
    }

    public static void addRoutingListener(AudioRecord record, Executor executor, RoutingListener listener) {
        record.registerAudioRecordingCallback(executor, listener);
    }
}
