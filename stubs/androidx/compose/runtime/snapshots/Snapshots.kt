// Stands in for androidx.compose.runtime.snapshots: the snapshot, state objects, and state lists
// and maps whose writes recompose.
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Recomposer

open class Snapshot

/** A state object. */
interface StateObject

/** A state object that knows the kinds of readers it was read in. */
abstract class StateObjectImpl : StateObject {
    /** Whether the state was read in the given kind of reader (1 composition, 4 snapshotFlow). */
    abstract fun isReadIn(reader: Int): Boolean
}

class SnapshotStateList<T> : AbstractMutableList<T>(), RandomAccess {
    private val items = ArrayList<T>()
    override val size: Int get() = items.size
    override fun get(index: Int): T = items[index]
    override fun set(index: Int, element: T): T = items.set(index, element).also { Recomposer.invalidateAll() }
    override fun add(index: Int, element: T) {
        items.add(index, element)
        Recomposer.invalidateAll()
    }
    override fun removeAt(index: Int): T = items.removeAt(index).also { Recomposer.invalidateAll() }
    fun toList(): List<T> = ArrayList(items)
}

class SnapshotStateMap<K, V> : AbstractMutableMap<K, V>() {
    private val map = LinkedHashMap<K, V>()
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = map.entries
    override fun put(key: K, value: V): V? = map.put(key, value).also { Recomposer.invalidateAll() }
    override fun remove(key: K): V? = map.remove(key).also { Recomposer.invalidateAll() }
}
