// Stand-in for Glide EngineJob (unreachable here): a type only.
package jobs;

/** A load job. */
public class Job {
}
