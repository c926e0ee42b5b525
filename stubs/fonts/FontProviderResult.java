// Stand-in for AndroidX emoji2 FontRequestEmojiCompatConfig (unreachable here): holds its loader.
package fonts;

/** Emoji configuration with a metadata loader. */
public class FontProviderResult {
    public Object loader;
}
