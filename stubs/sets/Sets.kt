// Stands in for androidx.collection's ScatterSet and its Set view under their names in sets: the
// elements in slots, with one control byte per slot in metadata (below 0x80 when the slot is full).

package sets

typealias ScatterSet = r.Y_2

class ScatterSetWrapper(@JvmField val backing: ScatterSet) : AbstractSet<Any?>() {
    private val items: List<Any?>
        get() = backing.elements.indices
            .filter { ((backing.metadata[it shr 3] shr ((it and 7) shl 3)) and 0xffL) < 0x80L }
            .map { backing.elements[it] }
    override val size: Int get() = items.size
    override fun iterator(): Iterator<Any?> = items.iterator()
}
