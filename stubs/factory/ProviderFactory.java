// Stand-in for an R8-merged UMP dagger factory (unreachable here): stores kind and input.
package factory;

/** Factory by kind. */
public class ProviderFactory {
    public final int kind;
    public final Object input;

    public ProviderFactory(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }
}
