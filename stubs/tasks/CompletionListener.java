// Stand-in for Glide/WorkManager job-completion listener (unreachable here).
package tasks;

import jobs.Job;

/** Told when a job completes. */
public interface CompletionListener {
    void onCompleted(Job job);
}
