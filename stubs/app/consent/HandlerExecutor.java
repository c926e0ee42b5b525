// Stand-in for a UMP handler executor (unreachable here): posts to its handler.
package app.consent;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Executor that posts to a Handler. */
public class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
