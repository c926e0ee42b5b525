// Stand-in for Glide ModelLoaderFactory (unreachable here).
package loaders;

/** Builds a loader. */
public interface LoaderFactory {
    Loader createLoader(LoaderRegistry registry);
}
