package app.serialization

import kotlinx.serialization.SerializationException

/**
 * Exception for a field that the serialized class does not know.
 *
 * @param message the message, containing details on an unknown field
 */
public open class UnknownFieldException(message: String) : SerializationException(message) {
    /**
     * Used when only the element index is known, not the field name.
     */
    public constructor(index: Int): this("An unknown field for index $index")
}
