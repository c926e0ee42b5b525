// Stand-in for Google datatransport Priority (unreachable here).
package datatransport;

/** Upload priority. */
public enum Priority {
    HIGHEST
}
