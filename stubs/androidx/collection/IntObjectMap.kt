// Stands in for androidx.collection's MutableIntObjectMap (not in the collection version on the
// class path): a map by int key.

package androidx.collection

class MutableIntObjectMap<V> : HashMap<Int, V>() {
    operator fun set(key: Int, value: V) {
        put(key, value)
    }
}
