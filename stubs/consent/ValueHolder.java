// Stand-in for a UMP (dagger) InstanceFactory (unreachable here): holds a value.
package consent;

/** Holds a value. */
public class ValueHolder {
    public Object value;
}
