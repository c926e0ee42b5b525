// Stand-in for kotlinx.serialization Encoder (unreachable here): a parameter type only.
package id;

/** Encoder handed to FieldCodec.encode. */
public interface FieldWriter {
}
