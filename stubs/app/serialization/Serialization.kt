// Stands in for kotlinx.serialization internals that its public API does not expose: the
// EnumSerializer's constants and descriptor, the EnumDescriptor it builds, and the builder block of
// an object serializer's descriptor.
package app.serialization

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/** EnumSerializer: [values] the constants, [overriddenDescriptor] a descriptor given in place of the built one. */
class EnumSerializer(@JvmField val values: Array<out Enum<*>>, @JvmField var overriddenDescriptor: SerialDescriptor? = null)

/** EnumDescriptor: one element per constant name, added by [addElement]. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class EnumDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    override val kind: SerialKind get() = SerialKind.ENUM

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override fun getElementName(index: Int): String = names[index]
    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun isElementOptional(index: Int): Boolean = optional[index]

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)

    override fun toString() = names.joinToString(", ", "$serialName(", ")")
}

/** The builder block of a serializer's descriptor: this serializer adds no class annotations. */
class DescriptorAnnotationsBlock(private val serializer: EnumSerializer, private val kind: Int) : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
