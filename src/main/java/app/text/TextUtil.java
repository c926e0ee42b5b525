package app.text;

/**
 * Outlined string building for file names.
 */
public final class TextUtil {

    /**
     * Starts a builder with the name and the dot of the extension the caller appends next, so that
     * "download" plus "pdf" gives "download.pdf".
     */
    public static StringBuilder builderOf(String name) {
        return new StringBuilder(name).append('.');
    }
}
