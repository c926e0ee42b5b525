// Stand-in for CameraX EncoderImpl (unreachable here): the encoder state the recording tasks read and set.
package app.recording;

import android.media.MediaCodec;
import android.util.Log;
import android.util.Range;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import futures.ImmediateFailedFuture;
import listenable.ObservableFuture;

/**
 * An encoder around one MediaCodec. state uses the stored numbers of the recording tasks: 1
 * configured, 2 started, 3 paused, 4 stopping, 5 and 6 pending start, 7 pending release, 8 error,
 * 9 released.
 */
public class EncoderSession {
    public int state = 1;
    public String tag = "Encoder";
    /** The input; a SurfaceInput when the codec is fed from a surface. */
    public Object input;
    public boolean forceStop;
    public MediaCodec codec;
    public boolean isFlushed;
    public Executor executor;
    /** Start and stop times in microseconds; a lower bound of Long.MAX_VALUE means not started. */
    public Range startStopTimeRange = Range.create(Long.MAX_VALUE, Long.MAX_VALUE);
    /** The pause that was pending when the stop came, or null. */
    public Object pendingPause;
    public boolean pendingCodecStop;
    public ScheduledFuture stopTimeoutFuture;

    public void setState(int state) {
        this.state = state;
    }

    public void releaseInternal() {
        codec.release();
        setState(9);
    }

    public void resetCodec() {
        codec.reset();
        isFlushed = false;
    }

    public void startInternal() {
        codec.start();
        setState(2);
    }

    public void pauseInternal() {
        setState(3);
    }

    /** Ends a pending stop: the codec is stopped and the stop timeout dropped. */
    public void finishStop() {
        pendingCodecStop = false;
        if (stopTimeoutFuture != null) {
            stopTimeoutFuture.cancel(false);
            stopTimeoutFuture = null;
        }
        codec.stop();
        setState(1);
    }

    /** The stand-in has no byte-buffer input, so every request fails. */
    public ObservableFuture acquireInputBuffer() {
        return new ImmediateFailedFuture(1, new IllegalStateException("No input buffer available."));
    }

    /** Logs the error (code 1 = codec error, 0 = other) and moves to the error state. */
    public void reportError(int code, String message, Throwable error) {
        Log.w(tag, "Encoder error " + code + ": " + message, error);
        setState(8);
    }
}
