// Stand-in for AndroidX CallbackToFutureAdapter.Completer (unreachable here): stores the result.
package app.futures;

/** Completes a future with a value. */
public class FutureCompleter {
    public Object result;
    public boolean done;

    public void complete(Object value) {
        result = value;
        done = true;
    }
}
