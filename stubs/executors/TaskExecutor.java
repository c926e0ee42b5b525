// Stand-in for Glide GlideExecutor (unreachable here): a type only.
package executors;

/** A Glide executor. */
public class TaskExecutor {
}
