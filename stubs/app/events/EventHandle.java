// Stand-in for a library event handle (unreachable here): a field type only.
package app.events;

/** Handle of a registered event. */
public class EventHandle {
}
