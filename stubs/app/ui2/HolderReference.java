// Stand-in for a camera2 weak holder reference (unreachable here).
package app.ui2;

/** Refers to its target (a ScheduledExecutorHolder). */
public class HolderReference {
    public Object target;
}
