// Stand-in for the Play In-App Review remote request (not served by Maven Central): no service answers here.
package review;

import com.google.android.gms.common.api.Status;

import status.StatusException;
import tasks.TaskSource;

/** The requestReviewFlow call; with no review service it fails its task. */
public final class ReviewRequestHandler implements Runnable {
    public final ReviewClient client;
    public final TaskSource source;
    public final TaskSource callSource;

    public ReviewRequestHandler(ReviewClient client, TaskSource source, TaskSource callSource) {
        this.client = client;
        this.source = source;
        this.callSource = callSource;
    }

    @Override
    public void run() {
        source.setException(new StatusException(new Status(-1, "No review service", null, null)));
    }
}
