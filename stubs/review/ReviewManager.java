// Stand-in for Play In-App Review's ReviewManager (not served by Maven Central): holds its client.
package review;

/** The review manager; target is the ReviewClient it works through. */
public final class ReviewManager {
    public final Object target;

    public ReviewManager(ReviewClient client) {
        this.target = client;
    }
}
