// Stand-in for Glide AssetPathFetcher (unreachable here): stores its asset path.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/** Fetcher of one asset. */
public class j implements d_2 {
    public final AssetManager assets;
    public final String path;

    public j(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
    }
}
