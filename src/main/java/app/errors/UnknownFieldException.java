/*
 * Codec failure for an unrecognised field, built either from a field index or from a ready-made
 * message.
 */
package app.errors;

import text.Concat;

public class UnknownFieldException extends CodecException {
    public UnknownFieldException(int index) {
        super(Concat.join(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
