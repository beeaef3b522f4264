package app.serialization

import kotlinx.serialization.SerializationException

/**
 * Thrown when a serialized class misses required fields.
 *
 * @param missingFields names of the missing fields
 * @param message the exception message
 * @param cause the exception cause
 */
public class MissingFieldException : SerializationException {
    public val missingFields: List<String>

    /**
     * The cause must itself be a MissingFieldException; no other exception type can be chained
     * through this constructor.
     */
    public constructor(missingFields: List<String>, message: String?, cause: MissingFieldException?) : super(message, cause) {
        this.missingFields = missingFields
    }
}
