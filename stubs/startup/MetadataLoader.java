// Stand-in for AndroidX emoji2 EmojiCompatInitializer.BackgroundDefaultLoader (unreachable here): its context.
package startup;

import android.content.Context;

/** Background emoji metadata loader. */
public class MetadataLoader {
    public Context context;
}
