/*
 * Supplies a polymorphic serializer for an open base class. Its descriptor holds a "type" string
 * element followed by a contextual "value" element. The suppression lets it extend the library's
 * internal AbstractPolymorphicSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@InternalSerializationApi
internal class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {
    private val annotations: List<Annotation> = emptyList()

    /**
     * Built on first access. PUBLICATION mode lets racing threads each build it and keeps
     * whichever value is published first.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            val elementDescriptor = buildSerialDescriptor("value", SerialKind.CONTEXTUAL)
            element("type", serialDescriptor<String>())
            element("value", elementDescriptor)
        }
    }

    /**
     * The text names the base class, for example a base class Foo prints with Foo's KClass inside
     * the parentheses.
     */
    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"

}
