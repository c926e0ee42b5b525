// Stand-in for kotlinx.serialization SerializationException (unreachable here): a plain runtime exception.
package app.errors;

/** Failure while encoding or decoding a value. */
public class CodecException extends RuntimeException {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
