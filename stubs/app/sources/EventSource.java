// Stand-in for a library event source (unreachable here): a constructor parameter type only.
package app.sources;

/** Source of events. */
public class EventSource {
}
