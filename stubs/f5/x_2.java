// Stand-in for Glide Resource (unreachable here): holds a value.
package f5;

/** A loaded resource. */
public interface x_2 {
    Object get();
}
