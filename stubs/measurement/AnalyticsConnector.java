// Stand-in for Firebase AnalyticsConnector (unreachable here): a type only.
package measurement;

/** Connection to analytics. */
public interface AnalyticsConnector {
}
