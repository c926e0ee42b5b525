// Stand-in for AndroidX Consumer (unreachable here).
package function;

/** Accepts one value. */
public interface ValueConsumer {
    void accept(Object value);
}
