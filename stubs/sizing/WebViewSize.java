// Stand-in for a Google Mobile Ads internal ad size (unreachable here).
package sizing;

/** Size of an ad web view. */
public class WebViewSize {
    public final int width;
    public final int height;
    public final int kind;

    public WebViewSize(int width, int height, int kind) {
        this.width = width;
        this.height = height;
        this.kind = kind;
    }
}
