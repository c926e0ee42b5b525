// Stand-in for a UMP internal handle merged under an encoder name (unreachable here): a type only.
package encoder;

/** A handle passed to the form provider. */
public class EncoderHandle {
}
