// Stand-in for dagger DoubleCheck (unreachable here): wraps a provider.
package app.consent;

/** Memoizing wrapper of a provider. */
public class Providers {
    public final Object delegate;

    public Providers(Object delegate) {
        this.delegate = delegate;
    }

    public static Providers provide(Object delegate) {
        return new Providers(delegate);
    }
}
