// Stand-in for the UMP consent SDK's cached provider (not served by Maven Central).
package consent;

/** Hands out the one value it holds. */
public final class CachedFactory {
    public final Object value;

    public CachedFactory(Object value) {
        this.value = value;
    }

    public Object create() {
        return value;
    }
}
