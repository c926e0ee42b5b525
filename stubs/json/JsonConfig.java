// Stand-in for Firebase encoders JsonDataEncoderBuilder (unreachable here): its settings.
package json;

/** Encoder settings. */
public class JsonConfig {
    public Object typeEncoders;
    public Object valueEncoders;
    public Object defaultEncoder;
    public boolean skipNulls;
}
