// Stand-in for Firebase HeartBeatInfo (unreachable here): a type only.
package heartbeat;

/** Reports heartbeats. */
public interface HeartBeatReporter {
}
