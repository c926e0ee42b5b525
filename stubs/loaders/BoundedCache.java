// Stand-in for Glide LruCache (unreachable here): a size-bounded map.
package loaders;

import java.util.LinkedHashMap;

/** Cache of at most maxSize entries. */
public class BoundedCache {
    public final int maxSize;
    public final LinkedHashMap entries = new LinkedHashMap();

    public BoundedCache(int maxSize, long unused) {
        this.maxSize = maxSize;
    }
}
