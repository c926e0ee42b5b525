// Stand-in for a UMP (dagger) delegate provider (unreachable here): provides a stored value.
package app.consent;

/** Provider returning its value. */
public class LazySupplier implements ConsentSupplier {
    public Object value;

    @Override
    public Object provide() {
        return value;
    }
}
