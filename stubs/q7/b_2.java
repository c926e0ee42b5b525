// Stand-in for a Glide transformation key type (unreachable here): a field type only.
package q7;

/** Transformation part of a cache key. */
public class b_2 {
}
