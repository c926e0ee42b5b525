/*
 * Stops an encoder session according to its current state. The call is ignored, or the session is
 * reset to state 1, or it moves to state 4 with a fixed stop time. The stop time is the expected
 * time when one is given (not -1) and not before the recorded start; otherwise it is the fallback
 * time. With the start/stop range stored, the stop either finishes at once or is flagged as
 * pending, and an EncoderTask is scheduled one second later.
 */
package app.recording;

import android.util.Range;

import executors.ExecutorProvider;

import logging.Logger;

import states.StateOrdinals;

import timing.TimeFormat;

import java.util.concurrent.TimeUnit;

public final class StopRecordingTask implements Runnable {
    public final EncoderSession recorder;

    public final long expectedStopTime;

    public final long fallbackStopTime;

    public StopRecordingTask(EncoderSession recorder, long expectedStopTime, long fallbackStopTime) {
        this.recorder = recorder;
        this.expectedStopTime = expectedStopTime;
        this.fallbackStopTime = fallbackStopTime;
    }

    @Override
    public final void run() {
        EncoderSession enc = this.recorder;
        String s = enc.tag;

        switch (StateOrdinals.ordinal(enc.state)) {
            case 0:
                return;
            case 1:
            case 2:
                // The raw state is kept before setState(4) so the pause check below can still see
                // it.
                final int previousState = enc.state;
                enc.setState(4);
                long startUs = (Long) enc.startStopTimeRange.getLower();
                // Long.MAX_VALUE as the range's lower bound means no start has been recorded.
                if (startUs == Long.MAX_VALUE) {
                    throw new AssertionError("There should be a \"start\" before \"stop\"");
                }
                // Example with start 1000: expected 1500 gives 1500; expected 900 logs a warning
                // and uses the fallback; expected -1 uses the fallback silently.
                long stopUs = this.expectedStopTime;
                if (stopUs != -1L) {
                    if (stopUs >= startUs) {
                        stopUs = expectedStopTime;
                    } else {
                        Logger.warn(s, "The expected stop time is less than the start time. Use current time as stop time.");
                        stopUs = fallbackStopTime;
                    }
                } else {
                    stopUs = fallbackStopTime;
                }

                // The fallback itself may precede the start, and that is treated as impossible.
                if (stopUs < startUs) {
                    throw new AssertionError("The start time should be before the stop time.");
                }

                enc.startStopTimeRange = Range.create(startUs, stopUs);
                Logger.debug(s, "Stop on ".concat(TimeFormat.formatMicros(stopUs)));

                // The stop finishes at once only when the previous raw state was 3 and a pause is
                // pending. Otherwise the codec stop is deferred, and EncoderTask kind 1 runs after
                // 1000 ms on the scheduled executor. Its future is kept in stopTimeoutFuture.
                if (previousState == 3 && enc.pendingPause != null) {
                    enc.finishStop();
                } else {
                    enc.pendingCodecStop = true;
                    enc.stopTimeoutFuture = ExecutorProvider.scheduledExecutor().schedule(new EncoderTask(enc, 1), 1000L, TimeUnit.MILLISECONDS);
                }
                return;
            case 3:
                break;
            // A second stop request in these states returns the session to state 1.
            case 4:
            case 5:
                enc.setState(1);
                return;
            case 6:
            case 8:
                throw new IllegalStateException("Encoder is released");
            case 7:
                break;
            default:
                throw new IllegalStateException("Unknown state: ".concat(EncoderStateNames.describe(enc.state)));
        }
    }
}
