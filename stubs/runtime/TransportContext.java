// Stand-in for Google datatransport TransportContext (unreachable here).
package runtime;

import datatransport.Priority;

/** A backend context with a priority. */
public class TransportContext {
    public Priority priority;

    /** A copy with the given priority. */
    public TransportContext withPriority(Priority priority) {
        TransportContext copy = new TransportContext();
        copy.priority = priority;
        return copy;
    }
}
