/*
 * Codec failure that carries the list of missing fields; the list is checked for null before it is
 * stored, and a cause can be chained.
 */
package app.errors;

import java.util.List;

import runtime.Checks;

public final class MissingFieldsException extends CodecException {
    public final List missingFields;

    public MissingFieldsException(List missingFields, String message, MissingFieldsException cause) {
        super(message, cause);
        Checks.checkNotNull(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
