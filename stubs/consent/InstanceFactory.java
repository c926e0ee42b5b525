// Stand-in for a UMP (dagger) Factory interface (unreachable here).
package consent;

/** Creates an instance. */
public interface InstanceFactory {
    Object create();
}
