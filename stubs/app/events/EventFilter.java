// Stand-in for Firebase Analytics event-name filters (unreachable here).
package app.events;

import util.NameSet;

/** Names of events that are not forwarded. */
public final class EventFilter {
    public static NameSet excluded = new NameSet();
}
