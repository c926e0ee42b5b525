// Stand-in for the Google Mobile Ads AdRequest (not served by Maven Central).
package adrequest;

/** An ad request. */
public final class RequestSpec {
    public final RequestBuilder builder;

    public RequestSpec(RequestBuilder builder) {
        this.builder = builder;
    }
}
