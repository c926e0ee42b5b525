// Stand-in for Glide ResourceLoader / AssetUriLoader (unreachable here): stores what it is given.
package loaders;

import android.content.res.AssetManager;
import android.content.res.Resources;

/** Loader over assets (kind 0) or resources. */
public class ResourceLoader implements Loader {
    public final Object source;
    public final Object delegate;

    public ResourceLoader(int kind, AssetManager assets, FetcherFactory factory) {
        this.source = assets;
        this.delegate = factory;
    }

    public ResourceLoader(Resources resources, Loader uriLoader) {
        this.source = resources;
        this.delegate = uriLoader;
    }
}
