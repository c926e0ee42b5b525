// Stand-in for a Guava Function (unreachable here).
package functions;

/** Maps a value. */
public interface Mapper {
    Object apply(Object input);
}
