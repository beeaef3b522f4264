// Stands in for androidx.compose.runtime.collection's ScatterSetWrapper: a ScatterSet seen as a Set,
// its elements those of the slots whose control byte in metadata is below 0x80 (full).

package androidx.compose.runtime.collection

import androidx.collection.ScatterSet

class ScatterSetWrapper<T>(@JvmField val set: ScatterSet<T>) : AbstractSet<T>() {
    private val items: List<T>
        @Suppress("UNCHECKED_CAST")
        get() = set.elements.indices
            .filter { ((set.metadata[it shr 3] shr ((it and 7) shl 3)) and 0xffL) < 0x80L }
            .map { set.elements[it] as T }
    override val size: Int get() = items.size
    override fun iterator(): Iterator<T> = items.iterator()
}
