// Stand-in for CameraX AudioStreamImpl (unreachable here): its flags, callback and AudioRecord.
package audio;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import video.AudioCallback;

/** An AudioRecord-backed stream. */
public class AudioStream {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public AudioCallback callback;
    public Executor callbackExecutor;
    public RoutingListener routingListener;
    public AudioRecord audioRecord;
    public Executor executor;

    public void checkNotReleased() {
        if (released.get()) {
            throw new IllegalStateException("AudioStream has been released.");
        }
    }
}
