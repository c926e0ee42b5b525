// Stand-in for a UMP (dagger) instance factory (unreachable here): returns its stored instance.
package consent;

/** Factory returning one stored instance. */
public class SingletonFactory implements InstanceFactory {
    public Object instance;

    @Override
    public Object create() {
        return instance;
    }
}
