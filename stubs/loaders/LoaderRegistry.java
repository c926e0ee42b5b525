// Stand-in for Glide MultiModelLoaderFactory (unreachable here).
package loaders;

/** Builds loaders by model and data class. */
public class LoaderRegistry {
    /** The loader for the two classes; none is registered here. */
    public Loader build(Class model, Class data) {
        return null;
    }
}
