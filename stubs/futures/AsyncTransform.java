// Stand-in for Guava AsyncFunction (unreachable here).
package futures;

/** Turns a value into a future. */
public interface AsyncTransform {
    Object apply(Object input);
}
