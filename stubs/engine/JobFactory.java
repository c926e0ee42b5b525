// Stand-in for Glide EngineJob construction (unreachable here): stores its parts.
package engine;

import executors.TaskExecutor;
import pools.ObjectPool;

/** A job built from executors, listeners and a pool. */
public class JobFactory {
    public final TaskExecutor[] executors;
    public final JobListener[] listeners;
    public final ObjectPool pool;

    public JobFactory(TaskExecutor a, TaskExecutor b, TaskExecutor c, TaskExecutor d, JobListener first, JobListener second, ObjectPool pool) {
        this.executors = new TaskExecutor[]{a, b, c, d};
        this.listeners = new JobListener[]{first, second};
        this.pool = pool;
    }
}
