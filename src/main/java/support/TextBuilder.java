package support;

/**
 * String concatenation helper left by the compiler: appends a then b to sb and returns the text.
 */
public final class TextBuilder {
    public static String append(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
