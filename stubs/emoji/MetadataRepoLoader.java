// Stand-in for AndroidX emoji2 EmojiCompat.MetadataRepoLoader (unreachable here).
package emoji;

/** Loads emoji metadata. */
public interface MetadataRepoLoader {
    void load(LoaderCallback callback);
}
