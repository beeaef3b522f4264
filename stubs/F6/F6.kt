// Stands in for kotlinx.serialization's SerialDescriptor and kinds under their names in F6; a
// descriptor hands on to the real one.
@file:Suppress("ClassName")

package F6

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** SerialDescriptor: [c] its kind, [e] the element count, [f] an element's name, [j] its annotations. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
interface g_2 : SerialDescriptor {
    fun c(): SerialKind = kind
    fun e(): Int = elementsCount
    fun f(index: Int): String = getElementName(index)
    fun j(index: Int): List<Annotation> = getElementAnnotations(index)
}

/** A real descriptor seen as [g_2]. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class Described(private val descriptor: SerialDescriptor) : g_2, SerialDescriptor by descriptor {
    override fun toString() = descriptor.toString()
}

/** SerialKind.ENUM. */
object l_2 {
    @JvmField val b: SerialKind = SerialKind.ENUM
}

/** StructureKind.OBJECT. */
object n_2 {
    @JvmField val d: SerialKind = StructureKind.OBJECT
}
