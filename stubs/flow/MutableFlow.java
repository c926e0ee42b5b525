// Stand-in for kotlinx.coroutines MutableStateFlow (unreachable here): a cast type only.
package flow;

/** A mutable state flow. */
public interface MutableFlow {
}
