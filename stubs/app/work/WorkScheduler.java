// Stand-in for a WorkManager scheduler (unreachable here): nothing to schedule here.
package app.work;

/** Schedules pending work. */
public class WorkScheduler {
    public void schedule() {
    }
}
