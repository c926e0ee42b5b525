// Stand-in for a UMP dagger factory (unreachable here): stores its inputs.
package app.consent;

/** Factory over the application and a provider. */
public class ScopedFactory {
    public final ApplicationHolder application;
    public final Providers provider;
    public final int kind;

    public ScopedFactory(ApplicationHolder application, Providers provider, int kind) {
        this.application = application;
        this.provider = provider;
        this.kind = kind;
    }
}
