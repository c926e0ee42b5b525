// Stand-in for a library pending request (unreachable here): holds its completer.
package app.ui;

/** A request with a completer. */
public class PendingRequest {
    public Object completer;
}
