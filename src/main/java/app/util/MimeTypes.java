package app.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME type for opening or exporting a file.
 */
public final class MimeTypes {

    private MimeTypes() {
    }

    /**
     * The content resolver's type, else the type of the name's extension, else the wildcard type.
     */
    public static String getMimeType(Context context, Uri uri) {
        String type = null;
        try {
            type = context.getContentResolver().getType(uri);
        } catch (Exception ignored) {
        }
        final String name = uri.getLastPathSegment();
        if (type == null && name != null && name.lastIndexOf('.') >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        }
        return type != null ? type : "*/*";
    }
}
