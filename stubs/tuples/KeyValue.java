// Stand-in for Kotlin Pair (unreachable here): a key and a value.
package tuples;

/** A key/value pair. */
public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
