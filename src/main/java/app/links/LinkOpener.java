package app.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in whatever app handles it (browser, store).
 */
public final class LinkOpener {
    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
