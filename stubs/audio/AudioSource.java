// Stand-in for CameraX AudioSource (unreachable here): the fields and steps TaskRunner and TaskRunnable use.
package audio;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.recording.RecorderSession;
import handlers.CallbackAdapter;

/** state is a stored number (ordinal + 1). */
public class AudioSource {
    public int state = 1;
    public Executor callbackExecutor;
    public CallbackAdapter callback;
    public final StopFlag stopFlag = new StopFlag();
    /** The stream released on teardown. */
    public AudioStream releaser;
    public RecorderSession boundRecorder;

    public void bind(RecorderSession recorder) {
        boundRecorder = recorder;
    }

    /** Stops reading; the stand-in reads nothing, so only the stop flag is set. */
    public void stop() {
        stopFlag.stopped.set(true);
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Set once the source must stop. */
    public static final class StopFlag {
        public final AtomicBoolean stopped = new AtomicBoolean();
    }
}
