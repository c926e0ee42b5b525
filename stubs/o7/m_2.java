// Stand-in for a Glide cache-key model type (unreachable here): a field type only.
package o7;

/** Model part of a cache key. */
public class m_2 {
}
