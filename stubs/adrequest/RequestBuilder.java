// Stand-in for the Google Mobile Ads AdRequest.Builder (not served by Maven Central).
package adrequest;

/** Builds an ad request; kind 4 is the plain request. */
public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
