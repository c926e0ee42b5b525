// Stand-in for a dagger/datatransport Factory (unreachable here).
package inject;

/** Creates a value. */
public interface Factory {
    Object get();
}
