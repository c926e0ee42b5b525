// Stand-in for Glide EngineJobListener (unreachable here): a type only.
package engine;

/** Told about job events. */
public class JobListener {
}
