/*
 * Runnable with two behaviours chosen by kind. Kind 0 cancels an input-buffer future, or cancels
 * the InputBuffer the future already produced. Any other kind removes the future from the
 * session's bufferFutures. SessionDispatchTask registers kind 0 as a cancel listener on the
 * caller's completer and kind 1 as a completion listener on the future.
 */
package app.recording;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import concurrency.Checks;

import listenable.ObservableFuture;

import logging.Logger;

public final class BufferCancelTask implements Runnable {

    public final ObservableFuture future;
    public final RecorderSession session;
    public final int kind;

    public BufferCancelTask(RecorderSession recorderSession, ObservableFuture inputBuffer, int parameter) {
        kind = parameter;
        session = recorderSession;
        future = inputBuffer;
    }

    @Override
    public final void run() {
        RecorderSession recorderSession;
        ObservableFuture inputBuffer;
        switch (kind) {
            case 0:
                recorderSession = session;
                recorderSession.getClass();
                inputBuffer = future;
                // a buffer that was already handed out is cancelled directly
                if (!inputBuffer.cancel(true)) {
                    // cancel(true) returning false means the future has finished, so it must be
                    // done before get(). get() can still throw if the future failed or was
                    // cancelled; that is logged, not rethrown.
                    Checks.checkState(null, inputBuffer.isDone());
                    try {
                        ((InputBuffer) inputBuffer.get()).cancel();
                    } catch (ExecutionException | InterruptedException | CancellationException e) {
                        Logger.warn(recorderSession.encoder.tag, "Unable to cancel the input buffer: " + e);
                    }
                }
                return;

            default:
                recorderSession = session;
                inputBuffer = future;
                // Runs once the future completes, so the session stops tracking finished
                // acquisitions.
                recorderSession.bufferFutures.remove(inputBuffer);
                return;
        }
    }
}
