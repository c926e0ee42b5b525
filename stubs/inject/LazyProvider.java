// Stand-in for a Firebase components Provider (unreachable here): returns its value.
package inject;

/** Provider of a value. */
public class LazyProvider {
    public Object value;

    public Object get() {
        return value;
    }
}
