// Stand-in for a Google datatransport context holder (unreachable here).
package common;

/** Holds a transport context. */
public class ContextHolder {
    public Object context;
}
