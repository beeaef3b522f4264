// Stands in for kotlinx.serialization's EnumSerializer and EnumDescriptor under their names in H6.
@file:Suppress("ClassName")

package H6

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/** EnumSerializer: [c] the constants, [d] a descriptor given in place of the built one. */
class x_2(@JvmField val c: Array<out Enum<*>>, @JvmField var d: F6.g_2? = null)

/** EnumDescriptor: one element per constant name, added by [m]. */
class w_2(override val serialName: String, override val elementsCount: Int) : F6.g_2 {
    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    override val kind: SerialKind get() = SerialKind.ENUM

    fun m(name: String, isOptional: Boolean) {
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
class W_2(private val serializer: x_2, private val kind: Int) : Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
