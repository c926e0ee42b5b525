// Stand-in for a dagger Provider (unreachable here).
package di;

/** Provides an instance. */
public interface InstanceProvider {
    Object get();
}
