package app.recording;

/**
 * String concatenation helper left by the compiler: appends a then b to sb and returns the text.
 */
public final class TextUtils {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
