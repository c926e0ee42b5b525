package callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import app.ui2.TriggerCounter;

import obvevio.apps.calculatoractions.MainActivity;

import review.ReviewClient;
import review.ReviewManager;

import tasks.OnCompleteListener;
import tasks.PendingTask;

/**
 * Completion of a Play task; kind picks the job. Kind 17 is the in-app review request.
 */
public final class CompletionListener implements OnCompleteListener {
    public final TriggerCounter counter;
    public final ReviewManager reviewManager;
    public final MainActivity activity;
    public final int kind;

    public CompletionListener(TriggerCounter counter, ReviewManager reviewManager, MainActivity activity, int kind) {
        this.counter = counter;
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Kind 17: when the review request succeeded, launch the review flow with its result and
     * record "review_given" so the prompt is not asked again. A failed request (no Play Store,
     * as here) is only logged; "review_given" stays false and MainActivity asks again after its
     * 60 s throttle.
     */
    @Override
    public void onComplete(PendingTask task) {
        switch (kind) {
            case 17: {
                if (task.isSuccessful()) {
                    ((ReviewClient) reviewManager.target).launchReviewFlow(activity, task.getResult());
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) counter.editor;
                    editor.putBoolean("review_given", true);
                    editor.apply();
                } else {
                    Log.w("ReviewPrompt", "Review request failed", task.getException());
                }
                return;
            }
            default:
        }
    }
}
