// Stand-in for AndroidX emoji2 FontRequestEmojiCompatConfig (unreachable here): holds its loader. Package renamed from "fonts": a "fonts" folder of classes hides the host's system fonts.
package fontprovider;

/** Emoji configuration with a metadata loader. */
public class FontProviderResult {
    public Object loader;
}
