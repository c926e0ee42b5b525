// Stand-in for a Guava Optional (unreachable here).
package optional;

/** A value that may be absent. */
public class OptionalValue {
    public Object value;

    public boolean isPresent() {
        return value != null;
    }

    public Object get() {
        return value;
    }
}
