// Stands in for kotlinx.serialization's SerializationException under its name in app.serialization.

package app.serialization

typealias SerializationException = kotlinx.serialization.SerializationException
