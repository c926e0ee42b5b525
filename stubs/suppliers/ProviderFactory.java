// Stand-in for Glide FactoryPools.Factory (unreachable here).
package suppliers;

/** Creates a new pooled object. */
public interface ProviderFactory {
    Object createProvider();
}
