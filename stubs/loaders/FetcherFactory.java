// Stand-in for Glide AssetUriLoader.AssetFetcherFactory (unreachable here).
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.d_2;

/** Builds a data fetcher for an asset path. */
public interface FetcherFactory {
    d_2 createDataFetcher(AssetManager assets, String path);
}
