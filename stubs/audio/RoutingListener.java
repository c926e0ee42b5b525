// Stand-in for CameraX AudioStreamImpl's recording callback (unreachable here).
package audio;

import android.media.AudioManager;

/** The recording-config callback of one stream. */
public class RoutingListener extends AudioManager.AudioRecordingCallback {
    public final AudioStream stream;

    public RoutingListener(AudioStream stream) {
        this.stream = stream;
    }
}
