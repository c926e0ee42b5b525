// Stand-in for Glide DataFetcher (unreachable here): a type only.
package com.bumptech.glide.load.data;

/** Fetches data. */
public interface d_2 {
}
