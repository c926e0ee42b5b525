// Stand-in for AndroidX emoji2 FontRequestMetadataLoader (unreachable here): no font is loaded.
package emoji;

import java.util.concurrent.Executor;

/** Loads emoji metadata from a downloadable font. */
public class FontMetadataLoader implements MetadataRepoLoader {
    public final Object lock = new Object();
    public Executor executor;

    /** Reports a failure: there is no font provider here. */
    @Override
    public void load(LoaderCallback callback) {
        callback.k(new IllegalStateException("No font provider"));
    }
}
