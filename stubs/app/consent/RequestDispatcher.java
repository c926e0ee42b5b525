// Stand-in for a UMP request dispatcher (unreachable here): holds its executor.
package app.consent;

import java.util.concurrent.Executor;

/** Runs consent work on its executor. */
public class RequestDispatcher {
    public Executor executor;
}
