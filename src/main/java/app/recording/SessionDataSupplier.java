/*
 * FutureResolver that, once attached to a completer, posts a SessionDispatchTask to the encoder's
 * executor. Kind 0 answers with the session state; any other kind acquires an input buffer. The
 * returned string names which request was made.
 */
package app.recording;

import completion.Completer;
import completion.FutureResolver;

public final class SessionDataSupplier implements FutureResolver {
    public final RecorderSession session;
    public final int kind;

    public SessionDataSupplier(RecorderSession recorderSession, int parameter) {
        kind = parameter;
        session = recorderSession;
    }

    @Override
    public final Object attach(Completer completer) {
        switch (kind) {
            case 0:
                session.encoder.executor.execute(new SessionDispatchTask(session, completer, 0));
                return "fetchData";
            default:
                session.encoder.executor.execute(new SessionDispatchTask(session, completer, 1));
                return "acquireBuffer";
        }
    }
}
