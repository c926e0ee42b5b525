// Stand-in for the Play In-App Review client (not served by Maven Central): no Play Store here, so no service.
package review;

import android.app.Activity;
import android.content.Context;

import logging.PlayLogger;
import service.ServiceConnector;
import tasks.PendingTask;

/** The review client; service is null, so every review request fails at once. */
public final class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");

    public final String clientName;
    /** The Play Store connection; always null here. */
    public ServiceConnector service;

    public ReviewClient(Context context) {
        this.clientName = context.getPackageName();
    }

    /**
     * launchReviewFlow: would show the review card for the request's result. There is no card
     * here; the returned task completes at once, as the Play Core one does once its card is gone.
     */
    public PendingTask launchReviewFlow(Activity activity, Object reviewInfo) {
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }
}
