/*
 * Runs on the encoder executor to answer a request set up by SessionDataSupplier. Kind 0 completes
 * the completer with the session's current BufferProviderState. Any other kind hands out an input
 * buffer, and only while the provider is ACTIVE. INACTIVE, or any other state, fails the completer
 * with IllegalStateException instead.
 */
package app.recording;

import completion.Completer;

import encoding.BufferProviderState;

import executors.ExecutorProvider;

import futures.FutureUtils;

import listenable.ObservableFuture;

public final class SessionDispatchTask implements Runnable {
    public final RecorderSession session;
    public final Completer completer;
    public final int kind;

    public SessionDispatchTask(RecorderSession recorderSession, Completer completer, int parameter) {
        kind = parameter;
        session = recorderSession;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                completer.set(session.state);
                return;

            default:
                RecorderSession recorderSession = session;
                EncoderSession encSession = recorderSession.encoder;
                BufferProviderState currentState = recorderSession.state;
                Completer outputCompleter = completer;
                if (currentState == BufferProviderState.ACTIVE) {
                    ObservableFuture future = encSession.acquireInputBuffer();
                    // The caller's completer mirrors the encoder's acquisition future, whether it
                    // succeeds or fails.
                    FutureUtils.propagate(future, outputCompleter);

                    // If the caller cancels, a kind-0 BufferCancelTask runs directly on the
                    // cancelling thread. It cancels the acquisition, or the buffer already
                    // obtained.
                    outputCompleter.addCancelListener(new BufferCancelTask(recorderSession, future, 0), ExecutorProvider.directExecutor());
                    // The future stays in bufferFutures until it completes; then a kind-1
                    // BufferCancelTask removes it on the encoder executor.
                    recorderSession.bufferFutures.add(future);
                    future.addListener(new BufferCancelTask(recorderSession, future, 1), encSession.executor);
                } else if (currentState == BufferProviderState.INACTIVE) {
                    outputCompleter.setException(new IllegalStateException("BufferProvider is not active."));
                } else {
                    outputCompleter.setException(new IllegalStateException("Unknown state: " + recorderSession.state));
                }
                return;
        }
    }
}
