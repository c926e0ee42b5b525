// Stand-in for Guava AsyncFunction (unreachable here).
package app.futures;

import app.async.PendingResult;

/** Turns a value into a future. */
public interface AsyncFunction {
    PendingResult apply(Object input);
}
